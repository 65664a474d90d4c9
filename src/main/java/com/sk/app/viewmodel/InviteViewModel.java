package com.sk.app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.service.InviteService;

import com.sk.bean.InviteCodeBean;
import com.sk.bean.ThirdInviteBean;
import com.sk.http.HttpManager;

/**
 * Each method returns a new LiveData set once with the response or an error Resource.
 */
public class InviteViewModel extends AndroidViewModel {

    private InviteService repository;


    public InviteViewModel(Application application) {
        super(application);
        repository = InviteService.getInstance(HttpManager.getInstance().getApiService());
    }

    public MutableLiveData<Resource<InviteCodeBean>> fetchInviteCode(String key, String value) {
        MutableLiveData<Resource<InviteCodeBean>> resultLiveData = new MutableLiveData<>();

        // Only this method sets loading first. fetchThirdInvite leaves its LiveData empty until
        // the response arrives.
        resultLiveData.b(Resource.<InviteCodeBean>loading(null));

        repository.getInviteCode(key, value)
                .b(d.a.u.a.b())
                .a(d.a.n.b.a.a())
                .a(result -> {
                            resultLiveData.b(result);
                        }
                        ,
                        throwable -> {
                            resultLiveData.b(Resource.<InviteCodeBean>fromThrowable(null, throwable));
                        }
                );
        return resultLiveData;
    }


    public MutableLiveData<Resource<ThirdInviteBean>> fetchThirdInvite(String phone) {
        MutableLiveData<Resource<ThirdInviteBean>> resultLiveData = new MutableLiveData<>();
        repository.getThirdInvite(phone)
                .b(d.a.u.a.b())
                .a(d.a.n.b.a.a())
                .a(result -> {
                            resultLiveData.b(result);
                        }
                        ,
                        throwable -> {
                            resultLiveData.b(Resource.<ThirdInviteBean>fromThrowable(null, throwable));
                        }
                );

        return resultLiveData;


    }

}
