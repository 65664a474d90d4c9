/*
 * Gives the app's activities shared behaviour: verbose lifecycle logging under tag sk, one lazily
 * made loading dialog and the publish choice bottom sheet. It also holds the ImmersionBar status
 * bar setup that BaseFragment calls, and uid and login checks backed by preferences.
 */
package com.sk.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.gyf.immersionbar.ImmersionBar;

import com.sk.app.binding.DialogHomeCameraBinding;
import com.sk.app.dialog.LoadingDialogFragment;
import com.zquanta.android.R;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Subclass simple name, fixed per instance, so logs name the concrete activity.
     */
    protected final String tag = getClass().getSimpleName();

    private LoadingDialogFragment loadingDialog;

    private BottomSheetDialog publishSelectSheet;

    private void logVerbose(String message) {
        Log.v("sk", tag + "-------" + message + " ");
    }

    protected void setStatusBarColor(int color) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(color);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.fitsSystemWindows(true);
        immersionBar.navigationBarColor(android.R.color.white);
        // The ImmersionBar settings above take effect only when init() runs, so it must stay last.
        immersionBar.init();
    }

    /**
     * The first call creates the dialog with this title; later calls reuse it and ignore their
     * title, and they return early while it is still added, so it is never shown twice at once.
     */
    public void showLoading(String title) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment.newInstance(title);
        } else if (loadingDialog.isAdded()) {
            return;
        }
        loadingDialog.showIn(getSupportFragmentManager());
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissPending();
        }
    }

    /**
     * Shows the publish choice sheet. It is inflated with this activity as its context, so the
     * rows' android:onClick reach its doDialogGalleryDelegate and doDialogCameraDelegate, which
     * dismiss it; the cancel button dismisses it too.
     */
    public void showPublishSelect() {
        DialogHomeCameraBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_home_camera, null, false);
        // Each call builds a new sheet and replaces the field, so dismissPublishSelect reaches
        // only the latest one.
        publishSelectSheet = new BottomSheetDialog(this);
        publishSelectSheet.setContentView(binding.getRoot());
        binding.button.setOnClickListener(v -> dismissPublishSelect());
        publishSelectSheet.show();
    }

    public void dismissPublishSelect() {
        if (publishSelectSheet != null) {
            publishSelectSheet.dismiss();
        }
    }

    /**
     * 0L is the default passed for a missing uid.
     */
    public long getUid() {
        return app.prefs.PrefUtils.getLong("uid", 0L);
    }

    public boolean isLoggedIn() {
        String token = app.prefs.PrefUtils.getString(this, "token");
        // TextUtils.isEmpty treats null and empty alike, so either one means logged out.
        return !TextUtils.isEmpty(token);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logVerbose("onCreate " + savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        logVerbose("onDestroy");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        logVerbose("onNewIntent");
    }

    @Override
    protected void onPause() {
        super.onPause();
        logVerbose("onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        logVerbose("onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        logVerbose("onStart");
    }
}
