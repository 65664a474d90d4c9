/*
 * Holds the state of a user's profile screen and runs its network calls through UserService, each
 * subscribed on the io scheduler and observed on the main thread. The update methods (gender,
 * privacy, details, avatar, nickname, withdraw) each build a new LiveData, set it to loading
 * before the call starts, and return it, so the caller observes only that request. The load
 * methods write into shared LiveData instead: timelines and privacy go into public fields, and the
 * combined profile goes into a private field exposed through getProfile. A failed stream never
 * reaches an observer as an exception, because every error handler turns it into a Resource
 * through fromThrowable.
 */
package com.sk.app.usertabs;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.service.FollowService;
import app.api.service.UserService;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.TimelinesBean;
import com.sk.bean.UserBean;
import com.sk.bean.UserPrivacyBean;
import com.sk.bean.UserTabBean;
import com.sk.http.HttpManager;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;

import java.util.List;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class UserProfileViewModel extends AndroidViewModel {

    /**
     * Public and mutable, so fragments read it directly; in this class only loadPrivacy writes it.
     */
    public MutableLiveData<Resource<UserPrivacyBean>> privacyLiveData = new MutableLiveData<>();
    /**
     * Shared by every loadTimelines call, so when two loads overlap, observers end with whichever
     * response arrives last.
     */
    public MutableLiveData<Resource<TimelinesBean>> timelinesLiveData = new MutableLiveData<>();
    /**
     * Only loadProfile writes it, and unlike the other loads it gets no loading value first, so
     * observers see nothing until the zip delivers.
     */
    private MutableLiveData<Resource<UserProfileInfo>> profileLiveData = new MutableLiveData<>();
    private UserService repository;

    public UserProfileViewModel(Application application) {
        super(application);
        // Every request in this class goes through this repository.
        repository = UserService.getInstance(HttpManager.getInstance().getApiService());
        FollowService.getInstance(HttpManager.getInstance().getApiService());
    }


    public MutableLiveData<Resource<UserBean>> updateGender(long currentId, int gender) {

        Timber.v("updateProfile ---");

        MutableLiveData<Resource<UserBean>> liveData = new MutableLiveData<>();

        // Set synchronously before subscribing, so an observer of the returned LiveData sees
        // loading first and then the response or error; setValue means the caller must be on the
        // main thread.
        liveData.setValue(Resource.loading(null));
        repository.updateGender(currentId, gender).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    liveData.setValue(response);
                }, error -> {
                    // fromThrowable with null data turns the exception into an error Resource, so
                    // the LiveData always gets a value and observers never deal with a broken
                    // stream.
                    liveData.setValue(Resource.<UserBean>fromThrowable(null, error));
                });


        return liveData;
    }

    /**
     * Boxed Integer settings let a null reach updateSettings unchanged.
     */
    public MutableLiveData<Resource<UserBean>> updateUserPrivacy(long currentId, Integer inviteCheck, Integer strangerLimit, Integer invitePermission) {

        Timber.v("updateUserPrivacy ---");

        MutableLiveData<Resource<UserBean>> liveData = new MutableLiveData<>();

        liveData.setValue(Resource.loading(null));
        repository.updateSettings(currentId, inviteCheck, strangerLimit, invitePermission).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    liveData.setValue(response);
                }, error -> {
                    liveData.setValue(Resource.<UserBean>fromThrowable(null, error));
                });


        return liveData;
    }

    public MutableLiveData<Resource<UserBean>> updateProfileDetails(long currentId, String nick, int gender, String avatar) {

        Timber.v("updateProfile ---");

        MutableLiveData<Resource<UserBean>> liveData = new MutableLiveData<>();

        liveData.setValue(Resource.loading(null));
        // Nick, gender and avatar go in one request; updateNickname, updateGender and updateAvatar
        // each send a single field instead.
        repository.updateUser(currentId, nick, gender, avatar).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    liveData.setValue(response);
                }, error -> {
                    liveData.setValue(Resource.<UserBean>fromThrowable(null, error));
                });


        return liveData;
    }

    /**
     * zip pairs the first item of each source, so nothing is combined until both requests have
     * emitted; if either stream errors, the error handler below gets it and apply never runs.
     */
    public void loadProfile(long currentId, String circleId) {
        // Combines the user and tab requests; failures of both are joined into one message
        Flowable.zip(repository.getUserInfo(currentId, circleId), repository.getUserTabs(currentId, circleId), new BiFunction<Resource<UserBean>, Resource<List<UserTabBean>>, Resource<UserProfileInfo>>() {
            @Override
            public Resource<UserProfileInfo> apply(Resource<UserBean> userBeanResource, Resource<List<UserTabBean>> listResource) {
                // Success needs both parts, so a loaded user with failed tabs still gives a
                // failure with no data.
                if (userBeanResource.isSuccess() && listResource.isSuccess()) {
                    return Resource.success(new UserProfileInfo(userBeanResource.data, listResource.data));
                } else {
                    StringBuilder sb = new StringBuilder();
                    if (userBeanResource.isError()) {
                        sb.append(userBeanResource.error.message);
                    }
                    if (listResource.isError()) {
                        // The separator is added even when the user part is fine: a tabs-only
                        // failure "timeout" gives " - timeout", and user "A" with tabs "B" gives
                        // "A - B".
                        sb.append(" - ");
                        sb.append(listResource.error.message);
                    }
                    // The failure carries null data and code -1, so observers never get a partial
                    // profile.
                    return Resource.failure(null, -1, sb.toString());
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    profileLiveData.setValue(response);
                }, error -> {
                    profileLiveData.setValue(Resource.<UserProfileInfo>fromThrowable(null, error));
                });
    }

    public void loadTimelines(String url, Map<String, String> params, long offset, int count) {
        // Loading is published before the request starts, so the observing fragment can show its
        // refresh spinner at once.
        timelinesLiveData.setValue(Resource.loading(null));
        // url, params, offset and count go straight to the repository; the timeline fragment
        // always sends offset 0 and count 20.
        repository.getUserTimelines(url, params, offset, count).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    timelinesLiveData.setValue(response);
                }, error -> {
                    timelinesLiveData.setValue(Resource.<TimelinesBean>fromThrowable(null, error));
                });
    }


    public void loadPrivacy(long currentId, String target) {
        // Same loading-then-result order as loadTimelines, written to privacyLiveData.
        privacyLiveData.setValue(Resource.loading(null));
        repository.getUserPrivacy(currentId, target).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    privacyLiveData.setValue(response);
                }, error -> {
                    privacyLiveData.setValue(Resource.<UserPrivacyBean>fromThrowable(null, error));
                });
    }

    public MutableLiveData<Resource<UserBean>> updateAvatar(long currentId, String avatar) {
        Timber.v("updateProfile ---");
        MutableLiveData<Resource<UserBean>> liveData = new MutableLiveData<>();

        liveData.setValue(Resource.loading(null));
        repository.updateAvatar(currentId, avatar).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    liveData.setValue(response);
                }, error -> {
                    liveData.setValue(Resource.<UserBean>fromThrowable(null, error));
                });
        return liveData;
    }


    public MutableLiveData<Resource<String>> withdraw() {
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        liveData.setValue(Resource.loading(null));
        // Gives a String result instead of a UserBean but otherwise follows the same
        // loading-then-result pattern.
        repository.withdraw().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    liveData.setValue(response);
                }, error -> {
                    liveData.setValue(Resource.<String>fromThrowable(null, error));
                });
        return liveData;
    }

    public MutableLiveData<Resource<UserBean>> updateNickname(long currentId, String nick) {
        Timber.v("updateProfile ---");
        MutableLiveData<Resource<UserBean>> liveData = new MutableLiveData<>();
        liveData.setValue(Resource.loading(null));
        repository.updateNick(currentId, nick).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    liveData.setValue(response);
                }, error -> {
                    liveData.setValue(Resource.<UserBean>fromThrowable(null, error));
                });
        return liveData;
    }

    /**
     * Returns the same object as the public field, typed as LiveData for observers.
     */
    public LiveData<Resource<TimelinesBean>> getTimelines() {
        return timelinesLiveData;
    }


    /**
     * The only outside access to profile results, since profileLiveData is private.
     */
    public LiveData<Resource<UserProfileInfo>> getProfile() {
        return profileLiveData;
    }

}
