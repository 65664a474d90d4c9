/*
 * Sends block, temporary-block and unblock requests for a user in a circle through an ApiService,
 * and wraps each reply in a Resource. All three methods share the same shape. The client's
 * Flowable is mapped so that a successful result yields Resource.success(result.data) and any
 * other yields Resource.failure(null, code, message). One lazily built instance holds the
 * apiClient.
 */
package app.api.service;

import app.api.service.base.ApiBase;

import com.sk.app.viewmodel.Resource;
import com.sk.http.ApiService;

import io.reactivex.Flowable;

public class FollowService extends ApiBase {
    private static FollowService instance;
    private ApiService apiClient;

    private FollowService(ApiService apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Only the first apiClient passed is kept; every later call returns that same object.
     */
    public static FollowService getInstance(ApiService apiClient) {
        if (instance == null) {
            synchronized (FollowService.class) {
                if (instance == null) {
                    instance = new FollowService(apiClient);
                }
            }
        }
        return instance;
    }


    /**
     * userId and circleId go out unchanged; circleId is a String and is not parsed or checked
     * here.
     */
    public Flowable<Resource<String>> blockUser(long userId, String circleId) {
        return apiClient.blockUser(userId, circleId).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<String>> blockTemporarily(long userId, String circleId) {
        // Takes the same arguments as blockUser but calls blockTemporarily.
        return apiClient.blockTemporarily(userId, circleId).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<String>> unblockUser(long userId, String circleId) {
        // Errors raised by the stream itself bypass the map and reach subscribers as onError.
        return apiClient.unblockUser(userId, circleId).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }


}
