package com.sk.app.circle.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.service.CircleService;

import com.sk.app.viewmodel.Resource;
import com.sk.http.HttpManager;

/**
 * Every method returns a new LiveData. It first holds a loading state, then the request's result
 * or error.
 */
public class CircleEditViewModel extends ViewModel {
    private CircleService repository;

    public CircleEditViewModel() {
        repository = CircleService.getInstance(HttpManager.getInstance().getApiService());
    }

    public MutableLiveData<Resource<String>> updateInviteConfirm(String circleId, int confirm) {
        j.a.a.d("doUpdateCircleConfig circleId:" + circleId+" inviteConfirm:"+confirm);
        final MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();

        liveData.b(Resource.loading(null));
        // Only the confirm value is passed. The three info arguments are null.
        repository.updateCircle(circleId,null,null,null,confirm)
                .b(d.a.u.a.b()).a(d.a.n.b.a.a()).a(it -> {
            liveData.b(it);
        }, throwable -> {
            liveData.b(Resource.fromThrowable(null, throwable));
        });

        return liveData;
    }

    public MutableLiveData<Resource<String>> addAdminById(String circleId, long userId) {
        final MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();

        liveData.b(Resource.loading(null));
        repository.joinCircle(circleId, userId)
                .b(d.a.u.a.b()).a(d.a.n.b.a.a()).a(result -> {
                    j.a.a.d("testAdminAdd success " + result);
                    liveData.b(result);
                }, throwable -> {
                    // The error is logged before it is wrapped as a failed Resource.
                    j.a.a.e("testAdminAdd fail "+throwable);
                    liveData.b(Resource.fromThrowable(null, throwable));
                });

        return liveData;
    }

    public MutableLiveData<Resource<String>> addAdminByAccount(String circleId, String account) {
        final MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        liveData.b(Resource.loading(null));
        repository.quitCircle(circleId, account)
                .b(d.a.u.a.b()).a(d.a.n.b.a.a()).a(result -> {
                    j.a.a.d("testAdminAdd success " + result);
                    liveData.b(result);
                }, throwable -> {
                    j.a.a.e("testAdminAdd fail "+throwable);
                    liveData.b(Resource.fromThrowable(null, throwable));
                });

        return liveData;
    }

    public MutableLiveData<Resource<String>> updateCircleInfo(String circleId, String name, String desc, String cover) {
        j.a.a.d("doUpdateCircle cover:" + cover + " name:" + name);
        final MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();

        liveData.b(Resource.loading(null));
        // Passes the info fields with a null confirm value, the reverse of updateInviteConfirm.
        repository.updateCircle(circleId,name,desc,cover,null)
                .b(d.a.u.a.b()).a(d.a.n.b.a.a()).a(it -> {
            liveData.b(it);
        }, throwable -> {
            liveData.b(Resource.fromThrowable(null, throwable));
        });

        return liveData;
    }
}
