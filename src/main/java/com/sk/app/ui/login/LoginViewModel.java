/*
 * Activity-scoped state for the login flow. It wraps LoginService calls for sending an SMS code
 * and logging in, runs a 60-second resend countdown, and carries the login result from
 * LoginFragment to LoginActivity. Each network call returns its own LiveData, filled on the main
 * thread from a request run on the IO scheduler.
 */
package com.sk.app.ui.login;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.service.LoginService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.LoginResultBean;
import com.sk.http.HttpManager;

public class LoginViewModel extends AndroidViewModel {

    private LoginService repository;
    private CountDownTimer countDownTimer;
    private MutableLiveData<Integer> countdown = new MutableLiveData<>();
    private MutableLiveData<LoginResultBean> loginResult = new MutableLiveData<>();



    public LoginViewModel(Application application) {
        super(application);
        repository = LoginService.getInstance(HttpManager.getInstance().getApiService());
    }


    public LiveData<Resource<Boolean>> sendSmsCode(String mobile) {
        final MutableLiveData<Resource<Boolean>> result = new MutableLiveData<>();
        // Runs on the IO scheduler and delivers on the main thread, which setValue requires.
        // Errors are wrapped by Resource.fromThrowable, so the observer receives a Resource either
        // way.
        repository.sendSmsCode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> result.setValue(response)
                        , error -> {
                            result.setValue(Resource.fromThrowable(null, error));
                        });
        return result;
    }

    public LiveData<Resource<LoginResultBean>> login(String mobile, String code) {
        final MutableLiveData<Resource<LoginResultBean>> result = new MutableLiveData<>();
        // Same threading and error wrapping as sendSmsCode; a successful Resource is what
        // LoginFragment forwards to setLoginResult.
        repository.login(mobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> result.setValue(response)
                        , error -> {
                            result.setValue(Resource.fromThrowable(null, error));
                        });
        return result;
    }

    public void setLoginResult(LoginResultBean loginResultBean) {
        loginResult.setValue(loginResultBean);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the running timer so it posts no more ticks once the view model is cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void startCountdown() {
        // Counts 60 seconds in 1-second ticks; the integer division truncates, so 42,990 ms left
        // shows as 42.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) (millisUntilFinished / 1000);
                countdown.setValue(second);
            }

            @Override
            public void onFinish() {
                // 0 is the value LoginFragment treats as the end of the countdown, re-enabling the
                // send control.
                countdown.setValue(0);
            }
        };
        countDownTimer.start();
    }


    public LiveData<Integer> getCountdown() {
        return countdown;
    }

    public LiveData<LoginResultBean> getLoginResult() {
        return loginResult;
    }
}
