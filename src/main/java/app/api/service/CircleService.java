package app.api.service;

import app.api.service.base.ApiBase;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.CircleBean;
import com.sk.bean.CircleInfoBean;
import com.sk.bean.CircleMembersBean;
import com.sk.http.ApiService;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Every method turns its result into a Resource: result.data on success, the server's code and
 * message with null data on failure.
 */
public class CircleService extends ApiBase {

    private static CircleService instance;
    private ApiService apiClient;

    private CircleService(ApiService apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * The instance is built once; an apiClient given on later calls is ignored.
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
     * ownerId is forwarded unchanged, with no range check.
     */
    public Flowable<Resource<List<CircleBean>>> getInvitableCircles(long ownerId) {
        return apiClient.getInvitableCircles(ownerId).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<CircleInfoBean>> getCircleInfo(String circleName) {
        return apiClient.getCircleInfo(circleName).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<String>> setCircleAdmin(String circleName, long userId) {
        return apiClient.setCircleAdmin(circleName, userId).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<String>> kickCircleUsers(String circleName, String userName) {
        return apiClient.kickCircleUsers(circleName, userName).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * userName, avatar and background are all Strings, so swapping any two compiles and sends each
     * value to the other's field.
     */
    public Flowable<Resource<CircleBean>> createCircle(String userName, String avatar, String background) {
        return apiClient.createCircle(userName, avatar, background).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * privacyLevel is boxed, so null can be passed through. The four Strings go out in the order
     * url, avatar, background, remark, and a swapped pair would still compile.
     */
    public Flowable<Resource<String>> updateCircle(String url,
                                              String avatar, String background,
                                              String remark,
                                              Integer privacyLevel) {
        return apiClient.updateCircle(
                url, avatar, background, remark,
                privacyLevel).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * circleName is sent as given; no null or empty check is made here.
     */
    public Flowable<Resource<CircleMembersBean>> getCircleMembers(String circleName) {
        return apiClient.getCircleMembers(circleName).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<String>> setCircleRemark(String circleName, String remark) {
        return apiClient.setCircleRemark(circleName, remark).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<String>> leaveCircle(String remark) {
        return apiClient.leaveCircle(remark).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }
}
