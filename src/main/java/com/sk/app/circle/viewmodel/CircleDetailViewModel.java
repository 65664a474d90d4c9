/*
 * Loads data for one circle's detail screen from the circle service and exposes it as LiveData of
 * Resource. loadDetail fetches info and members together and combines them, loadMembers refreshes
 * only the member list, and quitCircle returns a new LiveData per call. Each request first posts a
 * loading Resource synchronously, runs on the io scheduler and posts its result, or an error
 * Resource built from the throwable, on the main thread; because setValue is used, these methods
 * must be called on the main thread.
 */
package com.sk.app.circle.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.service.CircleService;
import app.api.service.FollowService;

import com.sk.app.viewmodel.Resource;
import com.sk.app.ui.circle.detail.CircleInfoWithMembers;
import com.sk.bean.CircleInfoBean;
import com.sk.bean.CircleMembersBean;
import com.sk.http.HttpManager;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CircleDetailViewModel extends ViewModel {

    private CircleService repository;
    private MutableLiveData<Resource<CircleInfoWithMembers>> detailLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<CircleMembersBean>> membersLiveData = new MutableLiveData<>();

    public CircleDetailViewModel() {
        repository = CircleService.getInstance(HttpManager.getInstance().getApiService());
        FollowService.getInstance(HttpManager.getInstance().getApiService());
    }

    /**
     * 获取圈子信息和成员列表
     */
    public void loadDetail(String id) {
        detailLiveData.setValue(Resource.loading(null));
        // zip pairs the first emission of each source; if either source fails with a throwable,
        // the combined stream goes to the error consumer below instead.
        Flowable.zip(repository.getCircleInfo(id), repository.getCircleMembers(id), new io.reactivex.functions.BiFunction<Resource<CircleInfoBean>, Resource<CircleMembersBean>, Resource<CircleInfoWithMembers>>() {
            @Override
            public Resource<CircleInfoWithMembers> apply(Resource<CircleInfoBean> circleInfoBeanResource, Resource<CircleMembersBean> circleMembersBeanResource) {
                // Only two successes give combined data. Otherwise the message comes from the
                // sides that report an error: info "A" and members "B" give "A - B", members alone
                // gives " - B", and if neither reports isError the message is empty. The failure
                // carries null data and code -1.
                if (circleInfoBeanResource.isSuccess() && circleMembersBeanResource.isSuccess()) {
                    return Resource.success(new CircleInfoWithMembers(circleInfoBeanResource.data,circleMembersBeanResource.data));
                }else{
                    StringBuilder builder = new StringBuilder();
                    if (circleInfoBeanResource.isError()){
                        builder.append(circleInfoBeanResource.error.message);
                    }
                    if (circleMembersBeanResource.isError()){
                        builder.append(" - ").append(circleMembersBeanResource.error.message);
                    }

                    return Resource.failure(null,-1,builder.toString());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> {
            detailLiveData.setValue(it);
        }, throwable -> {
            detailLiveData.setValue(Resource.fromThrowable(null,throwable));
        });
    }

    public LiveData<Resource<CircleInfoWithMembers>> getDetailLiveData() {
        return detailLiveData;
    }

    public void loadMembers(String id) {
        // membersLiveData is separate from detailLiveData, so reloading members does not put the
        // detail observers back into loading.
        membersLiveData.setValue(Resource.loading(null));
        repository.getCircleMembers(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> {
            membersLiveData.setValue(it);
        }, throwable -> {
            membersLiveData.setValue(Resource.fromThrowable(null,throwable));
        });
    }

    public LiveData<Resource<CircleMembersBean>> getMembersLiveData() {
        return membersLiveData;
    }

    public MutableLiveData<Resource<String>> quitCircle(String circleId) {
        // A new LiveData per call lets two quit requests report separately; the caller must
        // observe the object returned here.
        final MutableLiveData<Resource<String>> liveData= new MutableLiveData<>();
        liveData.setValue(Resource.loading(null));
        repository.leaveCircle(circleId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            liveData.setValue(result);
        }, throwable -> {
            liveData.setValue(Resource.fromThrowable(null,throwable));
        });

        return liveData;
    }

}
