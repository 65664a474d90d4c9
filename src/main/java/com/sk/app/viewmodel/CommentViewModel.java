/*
 * Turns FollowService block and unblock requests into LiveData results for the UI. Each call
 * builds its own LiveData, runs the request on the io scheduler and sets the outcome on the main
 * thread. A failure becomes an error Resource through Resource.fromThrowable.
 */
package com.sk.app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.service.FollowService;

import com.sk.http.HttpManager;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CommentViewModel extends AndroidViewModel {

    private FollowService repository;


    public CommentViewModel(Application application) {
        super(application);
        repository = FollowService.getInstance(HttpManager.getInstance().getApiService());
    }

    /**
     * No loading Resource is seeded, so the returned LiveData stays empty until the request
     * finishes. It then receives either the repository's Resource or a state-2 Resource from
     * fromThrowable.
     */
    public MutableLiveData<Resource<String>> blockUser(long uid, String circleId) {
        MutableLiveData<Resource<String>> resultLiveData = new MutableLiveData<>();
        repository.blockUser(uid, circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultValue ->
                        resultLiveData.setValue(resultValue)
                        , throwable -> resultLiveData.setValue(Resource.<String>fromThrowable(null, throwable)));
        return resultLiveData;
    }

    /**
     * Same flow as blockUser; uid and circleId pass through in the same order.
     */
    public MutableLiveData<Resource<String>> blockTemporarily(long uid, String circleId) {
        MutableLiveData<Resource<String>> resultLiveData = new MutableLiveData<>();
        repository.blockTemporarily(uid, circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultValue ->
                        resultLiveData.setValue(resultValue)
                        , throwable -> resultLiveData.setValue(Resource.<String>fromThrowable(null, throwable)));
        return resultLiveData;
    }

    /**
     * Observing the returned LiveData after the request has finished still delivers the result,
     * since LiveData hands its latest value to new observers.
     */
    public MutableLiveData<Resource<String>> unblockUser(long uid, String circleId) {
        MutableLiveData<Resource<String>> resultLiveData = new MutableLiveData<>();
        repository.unblockUser(uid, circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultValue ->
                        resultLiveData.setValue(resultValue)
                        , throwable -> resultLiveData.setValue(Resource.<String>fromThrowable(null, throwable)));

        return resultLiveData;
    }


}
