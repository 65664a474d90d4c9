/*
 * Factory Glide calls to obtain the OSS model loader. It keeps no resources.
 */
package com.sk.oss.glide;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class OSSModelLoaderFactory implements ModelLoaderFactory<String, InputStream> {

    @Override
    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
        // The loader holds no state, so a fresh instance per build is enough.
        return new OSSModelLoader();
    }

    @Override
    public void teardown() {}
}
