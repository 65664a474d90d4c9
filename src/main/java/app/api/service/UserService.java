/*
 * Wraps user-account calls on an ApiService into Flowables of Resource: profile reads and edits,
 * settings, privacy, tabs, a user's timelines from a URL, and withdraw. Each method passes its
 * arguments to one client call and maps every result. isSuccess() gives
 * Resource.success(result.data), and otherwise the result is Resource.failure(null, code,
 * message). Failures raised by the stream skip the map and reach subscribers as onError. The
 * single instance is created under a class lock on the first getInstance call and keeps that
 * call's apiClient.
 */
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

public class UserService extends ApiBase {

    private static UserService instance;
    private ApiService apiClient;

    private UserService(ApiService apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Later calls return the first instance and ignore their argument.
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
        // No uid or other argument is passed, unlike the other calls in this class.
        return apiClient.withdraw().map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<UserBean>> updateGender(long uid, int gender) {
        // gender is an int forwarded with no range check; on success the UserBean from result.data
        // is emitted.
        return apiClient.updateUserGender(uid, gender).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * The three settings are boxed, so null can be passed; they are forwarded unchanged.
     */
    public Flowable<Resource<UserBean>> updateSettings(long uid,
                                                   Integer inviteCheck, Integer strangerLimit, Integer invitePermission) {
        return apiClient.updateUserSettings(uid, inviteCheck, strangerLimit, invitePermission).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<UserBean>> getUserInfo(long uid, String circleId) {
        // circleId goes to the client with uid unchanged; no null or empty check is made.
        return apiClient.getUserInfo(uid, circleId).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<UserBean>> updateUser(long uid,  String nick,
                                              int gender, String avatar) {
        // Sends nick, gender and avatar together, whereas updateNick and updateAvatar below each
        // send only one field.
        return apiClient.updateUserProfile(uid, nick, gender, avatar).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<TimelinesBean>> getUserTimelines(String url,
                                                         Map<String, String> params, long page, int limit) {
        // Same call as TimelineService.searchTimelines. url is decoded once by Uri.decode, so
        // "a%20b" becomes "a b"; params, page and limit go out unchanged.
        return apiClient.getMomentsFromUrl(
                Uri.decode(url), params, page, limit).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<UserPrivacyBean>> getUserPrivacy(long uid, String target) {
        // target is a String forwarded with uid as given.
        return apiClient.getUserPrivacy(uid, target).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<List<UserTabBean>>> getUserTabs(long uid, String circleId) {
        // The tab list arrives as one List inside a single Resource; no filtering happens here.
        return apiClient.getUserTabs(uid, circleId).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<UserBean>> updateAvatar(long uid, String avatar) {
        // Only avatar is sent with uid; nick and gender are not part of this request.
        return apiClient.updateUserAvatar(uid, avatar).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<UserBean>> updateNick(long uid, String nick) {
        // Only nick goes out with uid; the other profile fields are left out of the request.
        return apiClient.updateUserNick(uid, nick).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }
}
