package com.sk.app;

import androidx.work.Configuration;

import com.tencent.tinker.loader.app.TinkerApplication;

public class MyApplication extends TinkerApplication implements Configuration.Provider {
    /**
     * The delegate is found by this class name string, so renaming MyApplicationLike must update
     * it here.
     */
    public MyApplication() {
        // tinker flags, ApplicationLike class, loader class, load verify flag
        super(5,
                "com.sk.app.MyApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader",
                false);
    }

    /**
     * WorkManager initialises itself on demand with this (no library manifest is merged). The app
     * has one process, named here since a host may leave ApplicationInfo.processName unset.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }
}
