/*
 * Glide module that registers a loader for String models, so strings using the OSS scheme are
 * fetched through the OSS client. No builder options are changed.
 */
package com.sk.oss.glide;

import android.content.Context;

import com.bumptech.glide.Registry;

import java.io.InputStream;

public class OSSGlideModel implements com.bumptech.glide.module.GlideModule {

    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {

    }

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        timber.log.Timber.d("registerComponents------------");
        // prepend places this factory ahead of Glide's built-in String loaders, so it is asked
        // first whether it handles a model.
        registry.prepend(String.class, InputStream.class, new OSSModelLoaderFactory());
    }
}
