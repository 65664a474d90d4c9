package com.sk.oss.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

public class OSSModelLoader implements ModelLoader<String, InputStream> {

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
        // Strip the "oss://" prefix
        String url = model.substring(6);
        timber.log.Timber.d("buildLoadData url:" + url);
        return new ModelLoader.LoadData<>(new GlideUrl(url), new OSSStreamFetcher(url));
    }

    @Override
    public boolean handles(String model) {
        timber.log.Timber.d("handles model:" + model);
        // buildLoadData relies on this check, because it assumes the six-character prefix is
        // present.
        return model.startsWith("oss://");
    }
}
