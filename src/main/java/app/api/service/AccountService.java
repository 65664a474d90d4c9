/*
 * Wraps circle-membership calls on an ApiService into Flowables of Resource. Each method forwards
 * its arguments to the matching apiClient call and maps every emitted result: a successful one
 * becomes Resource.success with its data, and any other becomes Resource.failure with the server's
 * code and message. One shared instance, built on the first getInstance call, holds the apiClient
 * that every call uses.
 */
package app.api.service;

import app.api.service.base.ApiBase;

import com.sk.app.viewmodel.Resource;
import com.sk.http.ApiService;

import io.reactivex.Flowable;

public class AccountService extends ApiBase {

    private static AccountService instance;
    private ApiService apiClient;

    private AccountService(ApiService apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * The first call fixes the apiClient. Later calls return that same instance and ignore their
     * argument, so the real client must be passed on the first call.
     */
    public static AccountService getInstance(ApiService apiClient) {
        if (instance == null) {
            synchronized (AccountService.class) {
                if (instance == null) {
                    instance = new AccountService(apiClient);
                }
            }
        }
        return instance;
    }

    /**
     * messageId is the invite message agreed to; the server adds the user to that invite's
     * circle.
     */
    public Flowable<Resource<String>> joinCircleByMessage(long messageId) {
        // Transport errors are not mapped here: they reach subscribers as onError, not as a failed
        // Resource.
        return apiClient.joinCircleByMessage(messageId).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<String>> joinCircle(long id,
                                           String code, String circleId) {
        return apiClient.joinCircle(code, circleId).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<String>> inviteUserToCircle(String circleId, long uid) {
        return apiClient.inviteUserToCircle(circleId, uid).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }
}
