/*
 * Shows the splash layout for three seconds, then opens the main screen or the login screen.
 * onCreate starts an RxJava timer whose tick, delivered on the main thread, calls navigateNext,
 * and onDestroy disposes that timer so a splash closed early never navigates. While the timer
 * runs, a logged-in user also gets OssManager's instance requested on a background thread.
 */
package com.sk.app.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.sk.app.base.BaseActivity;
import com.sk.app.binding.DualImageBinding;
import com.sk.app.viewmodel.InviteViewModel;
import com.sk.app.ui.login.LoginActivity;
import com.sk.app.ui.main.MainActivity;
import com.zquanta.android.R;

import app.oss.OssManager;
import app.prefs.PrefUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SplashActivity extends BaseActivity {

    private Disposable timerDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(android.R.color.transparent);
        DualImageBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        InviteViewModel viewModel = ViewModelProviders.of(this).get(InviteViewModel.class);
        // Flowable.timer emits a single 0L after three seconds on RxJava's computation scheduler;
        // observeOn hands the callback to the main thread, where starting an activity is allowed.
        timerDisposable = Flowable.timer(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        Timber.d("accept " + tick);
                        navigateNext();
                    }
                });

        if (isLoggedIn()) {
            // getInstance runs on its own thread so any setup it does on first call does not hold
            // up the splash.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OssManager.getInstance();
                }
            }).start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timerDisposable.dispose();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Three cases: logged in with a stored nickname goes to MainActivity; logged in with an empty
     * or missing nickname goes to LoginActivity with extra_type 1; not logged in goes to
     * LoginActivity with no extra. finish() removes the splash from the back stack.
     */
    private void navigateNext() {
        Intent intent;
        if (isLoggedIn()) {
            String nickname = PrefUtils.getString("nickname", "");
            if (TextUtils.isEmpty(nickname)) {
                intent = new Intent(this, LoginActivity.class);
                intent.putExtra("extra_type", 1);
            } else {
                intent = new Intent(this, MainActivity.class);
            }
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
