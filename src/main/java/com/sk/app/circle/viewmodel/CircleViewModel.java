/*
 * Loads and creates circles through the circle service. Both list loads write circlesLiveData,
 * createCircle reports through circleLiveData, and setCircleRemark returns a LiveData per call.
 * Each request runs on io and posts its Resource, or one built from the throwable, on the main
 * thread.
 */
package com.sk.app.circle.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.service.CircleService;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.CircleBean;
import com.sk.http.HttpManager;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CircleViewModel extends ViewModel {
    private CircleService repository;

    /**
     * Both loadCircles and loadInvitableCircles write here, and whichever response arrives last is
     * what observers see; a value does not say which load produced it.
     */
    public MutableLiveData<Resource<List<CircleBean>>> circlesLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<CircleBean>> circleLiveData = new MutableLiveData<>();

    public CircleViewModel() {
        repository = CircleService.getInstance(HttpManager.getInstance().getApiService());
    }

    /**
     * 设置圈子备注
     */
    public MutableLiveData<Resource<String>> setCircleRemark(String circleId, String remark) {
        // Each call returns its own LiveData, so concurrent calls do not overwrite each other's
        // results.
        final MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        liveData.setValue(Resource.loading(null));
        repository.setCircleRemark(circleId, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    liveData.setValue(result);
                }, throwable -> {
                    liveData.setValue(Resource.fromThrowable(null, throwable));
                });
        return liveData;
    }

    public void loadInvitableCircles(long uid) {

        // Neither list load posts a loading Resource first, so observers see only finished results
        // and show their own progress, as the list fragment does with its spinner.
        repository.getInvitableCircles(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    circlesLiveData.setValue(result);
                }, throwable -> {
                    circlesLiveData.setValue(Resource.fromThrowable(null, throwable));
                });

    }

    /**
     * 创建圈子
     */
    public void createCircle(String name, String summary, String cover) {

        // Loading is posted synchronously before the request starts, so observers of
        // getCircleLiveData see it before the result.
        circleLiveData.setValue(Resource.loading(null));
        repository.createCircle(name, summary, cover)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    circleLiveData.setValue(result);
                }, throwable -> {
                    circleLiveData.setValue(Resource.fromThrowable(null, throwable));
                });

    }

    public LiveData<Resource<CircleBean>> getCircleLiveData() {
        return circleLiveData;
    }

    public void loadCircles() {
        repository.getCircles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    circlesLiveData.setValue(result);
                }, throwable -> {
                    circlesLiveData.setValue(Resource.fromThrowable(null, throwable));
                });
    }
}
