/*
 * Handles phone login in two steps through an ApiService. sendSmsCode asks for a verification
 * code, and login exchanges the phone and that code for a LoginResultBean. Replies become
 * Resource.success(result.data) or Resource.failure(null, code, message), and sendSmsCode also
 * guards the building of its request.
 */
package app.api.service;

import app.api.service.base.ApiBase;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.LoginResultBean;
import com.sk.http.BaseHttpResult;
import com.sk.http.ApiService;

import io.reactivex.Flowable;

public class LoginService extends ApiBase {

    private static LoginService instance;
    private ApiService apiClient;

    private LoginService(ApiService apiClient) {
        this.apiClient = apiClient;
    }

    public static LoginService getInstance(ApiService apiClient) {
        if (instance == null) {
            synchronized (LoginService.class) {
                if (instance == null) {
                    instance = new LoginService(apiClient);
                }
            }
        }
        return instance;
    }

    public Flowable<Resource<Boolean>> sendSmsCode(String phone) {
        // The try covers only building the Flowable and attaching the map. Errors that the stream
        // emits later are not caught here and arrive as onError.
        try {
            Flowable<BaseHttpResult<Boolean>> apiCall = apiClient.sendVerificationCode(phone);
            if (apiCall == null) {
                return Flowable.just(Resource.failure(null, -1, "occur exception "));
            }
            return apiCall.map(result -> {
                if (result.isSuccess()) {
                    return Resource.success(result.data);
                }
                return Resource.failure(null, result.code, result.message);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null call and a thrown exception both end in the same one-item failure, with code -1.
        return Flowable.just(Resource.failure(null, -1, "occur exception "));
    }


    public Flowable<Resource<LoginResultBean>> login(String phone,
                                                String code) {
        return apiClient.loginByCode(phone, code).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

}
