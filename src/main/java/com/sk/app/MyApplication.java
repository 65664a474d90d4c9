package com.sk.app;

import com.tencent.tinker.loader.app.TinkerApplication;

public class MyApplication extends TinkerApplication {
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
}
