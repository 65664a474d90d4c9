package app.api.service;

import android.net.Uri;

import app.api.service.base.ApiBase;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.TimelinesBean;
import com.sk.bean.UserBean;
import com.sk.bean.UserPrivacyBean;
import com.sk.bean.UserTabBean;
import com.sk.http.ApiService;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * Every method sends one request and turns its result into a Resource: success keeps result.data,
 * failure keeps code and message with null data.
 */
public class UserService extends ApiBase {

    private static UserService instance;
    private ApiService apiClient;

    private UserService(ApiService apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * The instance is created once; an apiClient passed on any later call is ignored.
     */
    public static UserService getInstance(ApiService apiClient) {
        if (instance == null) {
            synchronized (UserService.class) {
                if (instance == null) {
                    instance = new UserService(apiClient);
                }
            }
        }
        return instance;
    }

    public Flowable<Resource<String>> withdraw() {
        return apiClient.withdraw().map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<UserBean>> updateGender(long username, int value) {
        return apiClient.updateUserGender(username, value).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * The three filters are boxed, so null can be passed; they are forwarded unchanged.
     */
    public Flowable<Resource<UserBean>> updateSettings(long username,
                                                   Integer filter1, Integer filter2, Integer filter3) {
        return apiClient.updateUserSettings(username, filter1, filter2, filter3).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<UserBean>> getUserInfo(long username, String name) {
        return apiClient.getUserInfo(username, name).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<UserBean>> updateUser(long op,  String username,
                                              int gender, String bio) {
        return apiClient.updateUserProfile(op, username, gender, bio).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * url is percent-decoded before the request, e.g. "a%20b" becomes "a b". A url that is already
     * decoded but holds a literal '%' would be decoded a second time. params, page and limit pass
     * through unchanged.
     */
    public Flowable<Resource<TimelinesBean>> getUserTimelines(String url,
                                                         Map<String, String> params, long page, int limit) {
        return apiClient.getMomentsFromUrl(
                Uri.decode(url), params, page, limit).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<UserPrivacyBean>> getUserPrivacy(long op, String targetUser) {
        return apiClient.getUserPrivacy(op, targetUser).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * The list in result.data is forwarded without copying or filtering.
     */
    public Flowable<Resource<List<UserTabBean>>> getUserTabs(long op, String targetUser) {
        return apiClient.getUserTabs(op, targetUser).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<UserBean>> updateAvatar(long op, String targetUser) {
        return apiClient.updateUserAvatar(op, targetUser).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<UserBean>> updateNick(long op, String targetUser) {
        return apiClient.updateUserNick(op, targetUser).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }
}
