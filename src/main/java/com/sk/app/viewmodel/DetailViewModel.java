/*
 * Wraps AccountService calls for circle invitations and joining, one LiveData per call. Each
 * request runs on the io scheduler, and its Resource is set on the main thread. A thrown error is
 * converted by Resource.fromThrowable. None of the methods seeds a loading value, so observers see
 * only the final outcome.
 */
package com.sk.app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.service.AccountService;

import com.sk.http.HttpManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DetailViewModel extends AndroidViewModel {

    private AccountService repository;


    public DetailViewModel(Application application) {
        super(application);
        repository = AccountService.getInstance(HttpManager.getInstance().getApiService());
    }

    /**
     * Accepts an invitation identified by messageId alone and forwards it to joinCircleByMessage.
     * The returned LiveData stays empty until the server answers.
     */
    public MutableLiveData<Resource<String>> agreeInvite(long messageId) {
        MutableLiveData<Resource<String>> resultLiveData = new MutableLiveData<>();
        repository.joinCircleByMessage(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultValue ->
                        resultLiveData.setValue(resultValue)
                        , throwable -> resultLiveData.setValue(Resource.<String>fromThrowable(null, throwable)));
        return resultLiveData;
    }


    /**
     * Result and error handling match agreeInvite; only the repository call differs.
     */
    public MutableLiveData<Resource<String>> inviteUser(long uid, String circleId) {
        MutableLiveData<Resource<String>> resultLiveData = new MutableLiveData<>();
        // The repository takes circleId before uid, the reverse of this method's parameter order.
        repository.inviteUserToCircle(circleId, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultValue ->
                        resultLiveData.setValue(resultValue)
                        , throwable -> resultLiveData.setValue(Resource.<String>fromThrowable(null, throwable)));
        return resultLiveData;
    }

    /**
     * Errors from the request reach observers as a state-2 Resource with error code -1 and null
     * data, built by Resource.fromThrowable.
     */
    public MutableLiveData<Resource<String>> joinCircle(long inviteId, String code, String circleId) {
        MutableLiveData<Resource<String>> resultLiveData = new MutableLiveData<>();
        // Passes inviteId, code and circleId in the same order as this method's parameters.
        repository.joinCircle(inviteId, code, circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultValue ->
                        resultLiveData.setValue(resultValue)
                        , throwable -> resultLiveData.setValue(Resource.<String>fromThrowable(null, throwable)));
        return resultLiveData;
    }


}
