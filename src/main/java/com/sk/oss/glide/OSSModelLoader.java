package com.sk.oss.glide;

import com.bumptech.glide.load.i_2;
import com.bumptech.glide.load.p.g_2;
import com.bumptech.glide.load.p.n;

import java.io.InputStream;

public class OSSModelLoader implements n<String, InputStream> {

    @Override
    public n.a<InputStream> a(String s, int width, int height, i_2 options) {
        // Strip the "oss://" prefix
        String url = s.substring(6);
        j.a.a.d("buildLoadData url:" + url);
        return new n.a<>(new g_2(url), new OSSStreamFetcher(url));
    }

    @Override
    public boolean a(String s) {
        j.a.a.d("handles model:" + s);
        return s.startsWith("oss://");
    }
}
