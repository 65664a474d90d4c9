/*
 * Sends circle edits (invite confirmation setting, admin transfer, member removal, info update)
 * through the circle service, and each method returns its own MutableLiveData. Every method posts
 * loading synchronously, subscribes on io, and posts the server's Resource or a fromThrowable
 * Resource on the main thread. Callers observe only the returned object, so results of separate
 * calls never mix; since setValue is used, calls must come from the main thread.
 */
package com.sk.app.circle.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.service.CircleService;

import com.sk.app.viewmodel.Resource;
import com.sk.http.HttpManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class CircleEditViewModel extends ViewModel {
    private CircleService repository;

    public CircleEditViewModel() {
        repository = CircleService.getInstance(HttpManager.getInstance().getApiService());
    }

    public MutableLiveData<Resource<String>> updateInviteConfirm(String circleId, int confirm) {
        Timber.v("doUpdateCircleConfig circleId:" + circleId+" inviteConfirm:"+confirm);
        final MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();

        liveData.setValue(Resource.loading(null));
        // Only the confirm argument is supplied; name, desc and cover are passed as null.
        repository.updateCircle(circleId,null,null,null,confirm)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> {
            liveData.setValue(it);
        }, throwable -> {
            liveData.setValue(Resource.fromThrowable(null, throwable));
        });

        return liveData;
    }

    public MutableLiveData<Resource<String>> transferAdmin(String circleId, long userId) {
        final MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();

        liveData.setValue(Resource.loading(null));
        // Success is logged at verbose level and failure at warn level before either is posted.
        repository.setCircleAdmin(circleId, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    Timber.v("testAdminAdd success " + result);
                    liveData.setValue(result);
                }, throwable -> {
                    Timber.w("testAdminAdd fail "+throwable);
                    liveData.setValue(Resource.fromThrowable(null, throwable));
                });

        return liveData;
    }

    public MutableLiveData<Resource<String>> removeMembers(String circleId, String uids) {
        final MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        liveData.setValue(Resource.loading(null));
        // uids goes to the service as the single string the caller built; nothing here splits or
        // checks it.
        repository.kickCircleUsers(circleId, uids)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    Timber.v("testAdminAdd success " + result);
                    liveData.setValue(result);
                }, throwable -> {
                    Timber.w("testAdminAdd fail "+throwable);
                    liveData.setValue(Resource.fromThrowable(null, throwable));
                });

        return liveData;
    }

    public MutableLiveData<Resource<String>> updateCircleInfo(String circleId, String name, String desc, String cover) {
        Timber.v("doUpdateCircle cover:" + cover + " name:" + name);
        final MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();

        liveData.setValue(Resource.loading(null));
        // The mirror of updateInviteConfirm: name, desc and cover are supplied and confirm is
        // passed as null.
        repository.updateCircle(circleId,name,desc,cover,null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> {
            liveData.setValue(it);
        }, throwable -> {
            liveData.setValue(Resource.fromThrowable(null, throwable));
        });

        return liveData;
    }
}
