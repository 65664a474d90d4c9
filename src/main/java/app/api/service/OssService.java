/*
 * Fetches the configuration returned by getOssConfig as a Resource of OssBean. It uses a single
 * lazily created instance that keeps the first apiClient passed to getInstance.
 */
package app.api.service;

import app.api.service.base.ApiBase;

import com.sk.app.viewmodel.Resource;
import com.sk.bean.OssBean;
import com.sk.http.ApiService;

import io.reactivex.Flowable;

public class OssService extends ApiBase{

    private static OssService instance;
    private ApiService apiClient;

    private OssService(ApiService apiClient) {
        this.apiClient = apiClient;
    }

    public static OssService getInstance(ApiService apiClient) {
        if (instance == null) {
            synchronized (OssService.class) {
                if (instance == null) {
                    instance = new OssService(apiClient);
                }
            }
        }
        return instance;
    }


    public Flowable<Resource<OssBean>> getOssToken() {
        // A successful result's data becomes Resource.success; any other result becomes a failure
        // carrying the server's code and message.
        return apiClient.getOssConfig().map(result -> {
            if (result.isSuccess()) {
                return Resource.success(result.data);
            }
            return Resource.failure(null, result.code, result.message);
        });
    }
}
