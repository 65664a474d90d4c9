/*
 * Forwards circle operations to an ApiService and wraps each reply in a Resource: listing,
 * details, admin and member changes, creation, updates and leaving. Every method returns the
 * client's Flowable with a map. A result whose isSuccess() is true becomes
 * Resource.success(result.data), and any other becomes Resource.failure(null, code, message).
 * Errors that the stream signals itself pass through the map untouched and arrive as onError. A
 * single lazily created instance keeps the apiClient for all calls.
 */
package app.api.service;

import app.api.service.base.ApiBase;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.CircleBean;
import com.sk.bean.CircleInfoBean;
import com.sk.bean.CircleMembersBean;
import com.sk.http.ApiService;

import io.reactivex.Flowable;

import java.util.List;

public class CircleService extends ApiBase {

    private static CircleService instance;
    private ApiService apiClient;

    private CircleService(ApiService apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Creation is double-checked under the class lock. Only the first caller's apiClient is
     * stored, and every later call returns that instance whatever client it passes.
     */
    public static CircleService getInstance(ApiService apiClient) {
        if (instance == null) {
            synchronized (CircleService.class) {
                if (instance == null) {
                    instance = new CircleService(apiClient);
                }
            }
        }
        return instance;
    }

    public Flowable<Resource<List<CircleBean>>> getCircles() {
        return apiClient.getMyCircles("").map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * uid is forwarded unchanged, with no range check.
     */
    public Flowable<Resource<List<CircleBean>>> getInvitableCircles(long uid) {
        return apiClient.getInvitableCircles(uid).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * A failed lookup still emits one Resource, built with null as its first argument. Subscribers
     * must therefore check the Resource state rather than expect onError.
     */
    public Flowable<Resource<CircleInfoBean>> getCircleInfo(String circleId) {
        return apiClient.getCircleInfo(circleId).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<String>> setCircleAdmin(String circleId, long userId) {
        return apiClient.setCircleAdmin(circleId, userId).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * uids is one String passed whole, so any joining of several ids into it is done by the
     * caller, not here.
     */
    public Flowable<Resource<String>> kickCircleUsers(String circleId, String uids) {
        return apiClient.kickCircleUsers(circleId, uids).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * name, summary and cover are all Strings, so swapping any two compiles and sends each
     * value to the other's field.
     */
    public Flowable<Resource<CircleBean>> createCircle(String name, String summary, String cover) {
        return apiClient.createCircle(name, summary, cover).map(result -> {
            if (result.isSuccess()) {
                // On success the CircleBean from result.data is emitted as is; nothing is cached
                // in this class.
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * joinConfirm is boxed, so null can be passed through. The four Strings go out in the order
     * circleId, name, summary, cover, and a swapped pair would still compile.
     */
    public Flowable<Resource<String>> updateCircle(String circleId,
                                              String name, String summary,
                                              String cover,
                                              Integer joinConfirm) {
        return apiClient.updateCircle(
                circleId, name, summary, cover,
                joinConfirm).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * circleId is sent as given; no null or empty check is made here.
     */
    public Flowable<Resource<CircleMembersBean>> getCircleMembers(String circleId) {
        // The members bean is returned exactly as the client decoded it; no filtering or sorting
        // happens here.
        return apiClient.getCircleMembers(circleId).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * remark is forwarded as given; an empty or null remark is not rejected here.
     */
    public Flowable<Resource<String>> setCircleRemark(String circleId, String remark) {
        return apiClient.setCircleRemark(circleId, remark).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<String>> leaveCircle(String circleId) {
        // Holds no per-circle state: each invocation calls apiClient.leaveCircle once and maps its
        // reply, so any lists held elsewhere must be refreshed by the caller.
        return apiClient.leaveCircle(circleId).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }
}
