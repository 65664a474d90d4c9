package app.api.service;

import app.api.service.base.ApiBase;

import com.sk.app.viewmodel.Resource;
import com.sk.http.ApiService;

import io.reactivex.Flowable;

/**
 * Each call wraps one request; on failure the Resource has no data, only the server's code and
 * message.
 */
public class AccountService extends ApiBase {

    private static AccountService instance;
    private ApiService apiClient;

    private AccountService(ApiService apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Only the first apiClient is stored; later ones are ignored.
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
     * phoneNumber is a long, so leading zeros and a '+' prefix cannot be carried, e.g. "0123"
     * arrives as 123.
     */
    public Flowable<Resource<String>> joinCircleByMessage(long phoneNumber) {
        return apiClient.joinCircleByMessage(phoneNumber).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<String>> joinCircle(long password,
                                           String username, String email) {
        return apiClient.joinCircle(username, email).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<String>> inviteUserToCircle(String email, long code) {
        return apiClient.inviteUserToCircle(email, code).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }
}
