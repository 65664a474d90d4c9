/*
 * Fetches invite data through an ApiService: it resolves a code into a ThirdInviteBean and creates
 * an invite code for a circle and channel. Both methods map the client's Flowable: a successful
 * result becomes Resource.success(result.data), and any other becomes Resource.failure(null, code,
 * message). The calls go through a single instance created on the first getInstance call.
 */
package app.api.service;

import app.api.service.base.ApiBase;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.InviteCodeBean;
import com.sk.bean.ThirdInviteBean;
import com.sk.http.ApiService;

import io.reactivex.Flowable;

public class InviteService extends ApiBase {

    private static InviteService instance;
    private ApiService apiClient;

    private InviteService(ApiService apiClient) {
        this.apiClient = apiClient;
    }

    public static InviteService getInstance(ApiService apiClient) {
        if (instance == null) {
            synchronized (InviteService.class) {
                if (instance == null) {
                    instance = new InviteService(apiClient);
                }
            }
        }
        return instance;
    }

    public Flowable<Resource<ThirdInviteBean>> getThirdInvite(String code) {
        // code is sent unchanged. Any unsuccessful reply, whatever its cause, becomes a failed
        // Resource with the server's code and message.
        return apiClient.getThirdInvite(code).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    /**
     * circleId and channel are sent as given, with no null or empty check here.
     */
    public Flowable<Resource<InviteCodeBean>> getInviteCode(String circleId, String channel) {
        return apiClient.createInviteCode(circleId, channel).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }
}
