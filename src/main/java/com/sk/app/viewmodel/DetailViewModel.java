package com.sk.app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.service.AccountService;

import com.sk.http.HttpManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Each method returns a new LiveData with no loading value; it is filled once with the response or
 * an error Resource.
 */
public class DetailViewModel extends AndroidViewModel {

    private AccountService repository;


    public DetailViewModel(Application application) {
        super(application);
        repository = AccountService.getInstance(HttpManager.getInstance().getApiService());
    }

    public MutableLiveData<Resource<String>> getStatus(long id) {
        MutableLiveData<Resource<String>> resultLiveData = new MutableLiveData<>();
        repository.getSmsCode(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultValue ->
                        resultLiveData.setValue(resultValue)
                        , throwable -> resultLiveData.setValue(Resource.<String>fromThrowable(null, throwable)));
        return resultLiveData;
    }


    public MutableLiveData<Resource<String>> getStatusByName(long id, String phone) {
        MutableLiveData<Resource<String>> resultLiveData = new MutableLiveData<>();
        // The repository takes phone before id, the reverse of this method's parameter order.
        repository.verifyCode(phone, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultValue ->
                        resultLiveData.setValue(resultValue)
                        , throwable -> resultLiveData.setValue(Resource.<String>fromThrowable(null, throwable)));
        return resultLiveData;
    }

    public MutableLiveData<Resource<String>> getStatusByNames(long id, String code, String phone) {
        MutableLiveData<Resource<String>> resultLiveData = new MutableLiveData<>();
        // Passes id, code and phone in the same order as this method's parameters.
        repository.bindPhone(id, code, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultValue ->
                        resultLiveData.setValue(resultValue)
                        , throwable -> resultLiveData.setValue(Resource.<String>fromThrowable(null, throwable)));
        return resultLiveData;
    }


}
