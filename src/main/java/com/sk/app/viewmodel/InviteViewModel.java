/*
 * Fetches invite codes and third-party invite details from InviteService and exposes each result
 * as its own LiveData. Requests run on the io scheduler, and results are set on the main thread. A
 * failure becomes an error Resource through Resource.fromThrowable.
 */
package com.sk.app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.service.InviteService;

import com.sk.bean.InviteCodeBean;
import com.sk.bean.ThirdInviteBean;
import com.sk.http.HttpManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InviteViewModel extends AndroidViewModel {

    private InviteService repository;


    public InviteViewModel(Application application) {
        super(application);
        repository = InviteService.getInstance(HttpManager.getInstance().getApiService());
    }

    /**
     * Seeds a loading Resource first, so observers can show progress before the code arrives.
     */
    public MutableLiveData<Resource<InviteCodeBean>> fetchInviteCode(String circleId, String channel) {
        MutableLiveData<Resource<InviteCodeBean>> resultLiveData = new MutableLiveData<>();

        resultLiveData.setValue(Resource.<InviteCodeBean>loading(null));

        repository.getInviteCode(circleId, channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            resultLiveData.setValue(result);
                        }
                        ,
                        throwable -> {
                            // A failure yields a state-2 Resource with null data and error code
                            // -1.
                            resultLiveData.setValue(Resource.<InviteCodeBean>fromThrowable(null, throwable));
                        }
                );
        return resultLiveData;
    }


    /**
     * Unlike fetchInviteCode, this seeds no loading value, so the LiveData stays empty until the
     * request finishes.
     */
    public MutableLiveData<Resource<ThirdInviteBean>> fetchThirdInvite(String code) {
        MutableLiveData<Resource<ThirdInviteBean>> resultLiveData = new MutableLiveData<>();
        repository.getThirdInvite(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            resultLiveData.setValue(result);
                        }
                        ,
                        throwable -> {
                            resultLiveData.setValue(Resource.<ThirdInviteBean>fromThrowable(null, throwable));
                        }
                );

        return resultLiveData;


    }

}
