package com.sk.oss.glide;

import android.content.Context;

import com.bumptech.glide.h_2;

import java.io.InputStream;

public class OSSGlideModel implements com.bumptech.glide.o.b_2 {

    @Override
    public void a(Context context, com.bumptech.glide.c_2 builder) {

    }

    /**
     * Routes String models to OSSModelLoaderFactory, which produces InputStream data.
     */
    @Override
    public void a(Context context, com.bumptech.glide.b_2 glide, h_2 registry) {
        j.a.a.d("registerComponents------------");
        registry.b(String.class, InputStream.class, new OSSModelLoaderFactory());
    }
}
