package com.sk.app.usertabs;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.r;

import app.api.service.FollowService;
import app.api.service.UserService;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.TimelinesBean;
import com.sk.bean.UserBean;
import com.sk.bean.UserPrivacyBean;
import com.sk.bean.UserTabBean;
import com.sk.http.HttpManager;

import d.a.c_2;
import d.a.q.b_2;

import java.util.List;
import java.util.Map;

/**
 * Each request method first sets a loading Resource, then the response, or a Resource built from
 * the thrown error with no data.
 */
public class UserProfileViewModel extends AndroidViewModel {

    public r<Resource<UserPrivacyBean>> privacyLiveData = new r<>();
    public r<Resource<TimelinesBean>> timelinesLiveData = new r<>();
    private r<Resource<UserProfileInfo>> profileLiveData = new r<>();
    private UserService repository;

    public UserProfileViewModel(Application application) {
        super(application);
        repository = UserService.getInstance(HttpManager.getInstance().getApiService());
        FollowService.getInstance(HttpManager.getInstance().getApiService());
    }


    /**
     * Returns a fresh holder per call, so each caller observes only its own request. The holder
     * starts at loading.
     */
    public r<Resource<UserBean>> updateProfile(long currentId, int follows) {

        j.a.a.d("updateProfile ---");

        r<Resource<UserBean>> liveData = new r<>();

        liveData.b(Resource.loading(null));
        repository.getUser(currentId, follows).b(d.a.u.a.b()).a(d.a.n.b.a.a()).a(
                response -> {
                    liveData.b(response);
                }, error -> {
                    liveData.b(Resource.<UserBean>fromThrowable(null, error));
                });


        return liveData;
    }

    /**
     * Boxed Integer filters let a null reach getUserFiltered unchanged.
     */
    public r<Resource<UserBean>> updateUserPrivacy(long currentId, Integer follows, Integer followed, Integer timelines) {

        j.a.a.d("updateUserPrivacy ---");

        r<Resource<UserBean>> liveData = new r<>();

        liveData.b(Resource.loading(null));
        repository.getUserFiltered(currentId, follows, followed, timelines).b(d.a.u.a.b()).a(d.a.n.b.a.a()).a(
                response -> {
                    liveData.b(response);
                }, error -> {
                    liveData.b(Resource.<UserBean>fromThrowable(null, error));
                });


        return liveData;
    }

    public r<Resource<UserBean>> updateProfileDetails(long currentId, String key, int type, String detail) {

        j.a.a.d("updateProfile ---");

        r<Resource<UserBean>> liveData = new r<>();

        liveData.b(Resource.loading(null));
        repository.updateUser(currentId, key, type, detail).b(d.a.u.a.b()).a(d.a.n.b.a.a()).a(
                response -> {
                    liveData.b(response);
                }, error -> {
                    liveData.b(Resource.<UserBean>fromThrowable(null, error));
                });


        return liveData;
    }

    /**
     * Unlike the other loaders, no loading state is set, so observers of getProfile see only the
     * final combined result.
     */
    public void loadProfile(long currentId, String key) {
        // Combines the user and tab requests; failures of both are joined into one message
        c_2.a(repository.getUserByName(currentId, key), repository.getUserTabs(currentId, key), new b_2<Resource<UserBean>, Resource<List<UserTabBean>>, Resource<UserProfileInfo>>() {
            @Override
            public Resource<UserProfileInfo> a(Resource<UserBean> userBeanResource, Resource<List<UserTabBean>> listResource) {
                // Success only when both requests succeed. If the user request fails with
                // "timeout" and the tabs with "not found", the message is "timeout - not found".
                // If only the tabs fail, it starts with " - ". If neither reports an error, it is
                // empty.
                if (userBeanResource.isSuccess() && listResource.isSuccess()) {
                    return Resource.success(new UserProfileInfo(userBeanResource.data, listResource.data));
                } else {
                    StringBuilder sb = new StringBuilder();
                    if (userBeanResource.isError()) {
                        sb.append(userBeanResource.error.message);
                    }
                    if (listResource.isError()) {
                        sb.append(" - ");
                        sb.append(listResource.error.message);
                    }
                    return Resource.failure(null, -1, sb.toString());
                }

            }
        }).b(d.a.u.a.b()).a(d.a.n.b.a.a()).a(
                response -> {
                    profileLiveData.b(response);
                }, error -> {
                    // Reached when the chain throws, as opposed to a request returning a failed
                    // Resource.
                    profileLiveData.b(Resource.<UserProfileInfo>fromThrowable(null, error));
                });
    }

    /**
     * Writes to the shared timelinesLiveData, so every observer of getTimelines sees the result of
     * every call, including loading, whichever caller started it.
     */
    public void loadTimelines(String key, Map<String, String> params, long offset, int count) {
        timelinesLiveData.b(Resource.loading(null));
        repository.getUserTimelines(key, params, offset, count).b(d.a.u.a.b()).a(d.a.n.b.a.a()).a(
                response -> {
                    timelinesLiveData.b(response);
                }, error -> {
                    timelinesLiveData.b(Resource.<TimelinesBean>fromThrowable(null, error));
                });
    }


    public void loadPrivacy(long currentId, String key) {
        privacyLiveData.b(Resource.loading(null));
        repository.getUserPrivacy(currentId, key).b(d.a.u.a.b()).a(d.a.n.b.a.a()).a(
                response -> {
                    privacyLiveData.b(response);
                }, error -> {
                    privacyLiveData.b(Resource.<UserPrivacyBean>fromThrowable(null, error));
                });
    }

    public r<Resource<UserBean>> updateSignature(long currentId, String key) {
        j.a.a.d("updateProfile ---");
        r<Resource<UserBean>> liveData = new r<>();

        liveData.b(Resource.loading(null));
        repository.getUserProfile(currentId, key).b(d.a.u.a.b()).a(d.a.n.b.a.a()).a(
                response -> {
                    liveData.b(response);
                }, error -> {
                    liveData.b(Resource.<UserBean>fromThrowable(null, error));
                });
        return liveData;
    }


    /**
     * Like the update methods, this gives each caller its own holder, starting at loading.
     */
    public r<Resource<String>> loadToken() {
        r<Resource<String>> liveData = new r<>();
        liveData.b(Resource.loading(null));
        repository.getSelf().b(d.a.u.a.b()).a(d.a.n.b.a.a()).a(
                response -> {
                    liveData.b(response);
                }, error -> {
                    liveData.b(Resource.<String>fromThrowable(null, error));
                });
        return liveData;
    }

    public r<Resource<UserBean>> updateCover(long currentId, String key) {
        j.a.a.d("updateProfile ---");
        r<Resource<UserBean>> liveData = new r<>();
        liveData.b(Resource.loading(null));
        repository.getUserFollowers(currentId, key).b(d.a.u.a.b()).a(d.a.n.b.a.a()).a(
                response -> {
                    liveData.b(response);
                }, error -> {
                    liveData.b(Resource.<UserBean>fromThrowable(null, error));
                });
        return liveData;
    }

    public LiveData<Resource<TimelinesBean>> getTimelines() {
        return timelinesLiveData;
    }


    public LiveData<Resource<UserProfileInfo>> getProfile() {
        return profileLiveData;
    }

}
