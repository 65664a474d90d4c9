/*
 * Carries the app's startup work as the application-like class that MyApplication names to
 * TinkerApplication. onBaseContextAttached installs MultiDex and then Beta's Tinker support.
 * onCreate stores the Application in AppContext, plants a logcat Timber tree and sets up Bugly
 * upgrade checks and crash reporting. Only in the main process does it also register the default
 * SmartRefreshLayout header and footer creators, and getCurrentProcessName supplies the process
 * name that decides this.
 */
package com.sk.app;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.log.LogcatTree;
import androidx.multidex.MultiDex;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.sk.app.ui.main.MainActivity;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.zquanta.android.R;

import java.util.List;

import timber.log.Timber;

public class MyApplicationLike extends DefaultApplicationLike {
    public MyApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long
            applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callback) {
        getApplication().registerActivityLifecycleCallbacks(callback);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);

        // MultiDex is installed first so that classes in secondary dex files can be loaded by the
        // code that runs after it, including Beta.installTinker.
        MultiDex.install(base);

        Beta.installTinker(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("demo", "onCreate");

        // Set at the top of onCreate because AppContext's toasts read this Context, and so do
        // ImageUtils' static option fields, which are built when ImageUtils first loads.
        AppContext.setContext(getApplication());

        Timber.plant(new LogcatTree());

        initBugly();
        Timber.d("onCreate");
        // Only the process whose name equals the app package registers the refresh creators; any
        // other process, or a null name, skips them.
        if ("com.zquanta.android".equals(getCurrentProcessName())) {
            initSmartRefresh();
        }
    }

    private void initSmartRefresh() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Each header's layout takes white and text_black as its primary colour resources.
                layout.setPrimaryColorsId(android.R.color.white, R.color.text_black);
                return new com.scwang.smart.refresh.header.ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator() {
            @Override
            public com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                com.scwang.smart.refresh.footer.ClassicsFooter footer = new com.scwang.smart.refresh.footer.ClassicsFooter(context);
                footer.setDrawableSize(20.0F);
                return footer;
            }
        });
    }

    private void initBugly() {
        /***** Beta高级设置 *****/
        Beta.autoCheckUpgrade = true;
        // 60000 ms, so automatic upgrade checks are one minute apart.
        Beta.upgradeCheckPeriod = 60000L;

        Beta.showInterruptedStrategy = true;
        // Upgrade dialogs are allowed only over MainActivity, the one activity added here.
        Beta.canShowUpgradeActs.add(MainActivity.class);

        // The channel, version and package name set on this strategy are reported with Bugly data,
        // and Bugly.init then receives the strategy with debug mode off (false).
        final CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplication());
        strategy.setAppChannel("dev");//设置渠道
        strategy.setAppVersion("1.1.3.21");//App的版本
        strategy.setAppPackageName("com.zquanta.android");//App的包名

        // Bugly SDK初始化
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false, strategy);

        /**
         * 设置自定义日志的本地缓存大小
         */
        BuglyLog.setCache(30 * 1024);
    }

    /**
     * From API 28 the platform call answers directly; earlier versions scan the running processes
     * for the entry whose pid matches this one. The result is null if the list is null or no entry
     * matches.
     */
    private String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        String currentProcessName = null;
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo.pid == android.os.Process.myPid()) {
                currentProcessName = processInfo.processName;
                break;
            }
        }
        return currentProcessName;
    }
}
