/*
 * Reads and updates message state through an ApiService: new-message counts, message lists by
 * type, and marking messages read. Three methods map the client's Flowable into
 * Resource.success(result.data) or Resource.failure(null, code, message). getMessageCountStream
 * instead hands back the client's raw Single. The one instance is built by the first getInstance
 * call.
 */
package app.api.service;

import app.api.service.base.ApiBase;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.MessageBean;
import com.sk.bean.NewMessageCountBean;
import com.sk.http.BaseHttpResult;
import com.sk.http.ApiService;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;

public class MessageService extends ApiBase {

    private static MessageService instance;
    private ApiService apiClient;

    private MessageService(ApiService apiClient) {
        this.apiClient = apiClient;
    }

    public static MessageService getInstance(ApiService apiClient) {
        if (instance == null) {
            synchronized (MessageService.class) {
                if (instance == null) {
                    instance = new MessageService(apiClient);
                }
            }
        }
        return instance;
    }

    public Flowable<Resource<NewMessageCountBean>> getNewMessageCount() {
        return apiClient.getNewMessageCount().map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<ArrayList<MessageBean>>> getMessages(int type) {
        // type is passed through as an int with no range check; the list arrives as an ArrayList
        // inside a single Resource.
        return apiClient.getMessages(type).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Flowable<Resource<Object>> markMessageRead(String ids) {
        return apiClient.markMessagesRead(ids).map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }

    public Single<BaseHttpResult<NewMessageCountBean>> getMessageCountStream() {
        // Unlike getNewMessageCount, no mapping is applied here. Callers get the BaseHttpResult
        // itself and must check isSuccess() and the code themselves.
        return apiClient.observeNewMessageCount();
    }

}
