package com.sk.app.circle.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.service.CircleService;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.CircleBean;
import com.sk.http.HttpManager;

import java.util.List;

/**
 * Loads and creates circles. List results all go through circlesLiveData, so the latest response
 * replaces earlier ones.
 */
public class CircleViewModel extends ViewModel {
    private CircleService repository;

    private MutableLiveData<String> messageLiveData;
    private MutableLiveData<Resource<String>> deleteCircle = new MutableLiveData<>();
    public MutableLiveData<Resource<List<CircleBean>>> circlesLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<CircleBean>> circleLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<CircleBean>> updateCircle = new MutableLiveData<>();

    public CircleViewModel() {
        repository = CircleService.getInstance(HttpManager.getInstance().getApiService());
        messageLiveData = new MutableLiveData<>();
        messageLiveData.b("This is home fragment");
    }

    /**
     * 加入圈子
     */
    public MutableLiveData<Resource<String>> joinCircle(String inviteCode, String circleId) {
        // Each call returns its own LiveData, so concurrent joins do not overwrite each other's
        // results.
        final MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        liveData.b(Resource.loading(null));
        repository.inviteToCircle(inviteCode, circleId)
                .b(d.a.u.a.b())
                .a(d.a.n.b.a.a())
                .a(result -> {
                    liveData.b(result);
                }, throwable -> {
                    // A request error is delivered as a failed Resource instead of being thrown.
                    liveData.b(Resource.fromThrowable(null, throwable));
                });
        return liveData;
    }

    public void deleteCircle(long id) {

        repository.getUserCircles(id)
                .b(d.a.u.a.b())
                .a(d.a.n.b.a.a())
                .a(result -> {
                    circlesLiveData.b(result);
                }, throwable -> {
                    circlesLiveData.b(Resource.fromThrowable(null, throwable));
                });

    }

    /**
     * 创建圈子
     */
    public void createCircle(String cover, String title, String desc) {

        // Observers of getCircleLiveData see a loading state before the result.
        circleLiveData.b(Resource.loading(null));
        repository.createCircle(cover, title, desc)
                .b(d.a.u.a.b())
                .a(d.a.n.b.a.a())
                .a(result -> {
                    circleLiveData.b(result);
                }, throwable -> {
                    circleLiveData.b(Resource.fromThrowable(null, throwable));
                });

    }

    public LiveData<Resource<CircleBean>> getCircleLiveData() {
        return circleLiveData;
    }

    /**
     * No loading state is posted here; the list fragment shows its spinner itself. Loads are not
     * cancelled, so the last one to finish wins.
     */
    public void loadCircles() {
        repository.getCircles()
                .b(d.a.u.a.b())
                .a(d.a.n.b.a.a())
                .a(result -> {
                    circlesLiveData.b(result);
                }, throwable -> {
                    circlesLiveData.b(Resource.fromThrowable(null, throwable));
                });
    }
}
