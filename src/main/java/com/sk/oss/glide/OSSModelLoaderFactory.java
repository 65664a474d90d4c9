package com.sk.oss.glide;

import com.bumptech.glide.load.p.n;
import com.bumptech.glide.load.p.o;
import com.bumptech.glide.load.p.r;

import java.io.InputStream;

public class OSSModelLoaderFactory implements o<String, InputStream> {

    @Override
    public n<String, InputStream> a(r multiFactory) {
        return new OSSModelLoader();
    }
}
