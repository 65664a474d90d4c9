/*
 * Lazily creates one shared object-storage client and uploads image files through it. When the
 * manager is first built, it creates the client at once if an access key id is already stored in
 * preferences. Otherwise it asks the server for storage config asynchronously, saves the
 * credentials, key prefix, endpoint and bucket to preferences, and only then creates the client.
 * The client's credential provider reads and refreshes the same preference keys, so the two
 * classes share that state. uploadImage names each object from the stored prefix plus a
 * time-and-counter name and reports the outcome through UploadCallback.
 */
package app.oss;

import android.text.TextUtils;

import app.api.service.OssService;
import app.prefs.PrefUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sk.app.AppContext;
import com.sk.bean.OssBean;
import com.sk.http.HttpManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class OssManager {

    /**
     * Null until a client is built, so uploads fail at once while fetchOssConfig is still waiting
     * or after it failed.
     */
    private OSS ossClient;


    /**
     * volatile so that the double-checked locking in getInstance sees a fully constructed
     * instance.
     */
    private static volatile OssManager instance;

    /** Numbers the uploads, so that two begun in the same millisecond get distinct keys. */
    private static int imageCount;

    private OssManager() {
        initClient();
    }

    /**
     * Reads the endpoint from preferences, so it must run after a config fetch has stored one, or
     * it falls back to the default. Credentials come from an StsCredentialProvider that posts to
     * the app's base URL plus "api/oss".
     */
    private OSS createClient(){
       String endpoint = PrefUtils.getString("OSS_EndPoint","http://oss-accelerate.aliyuncs.com");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(10); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSLog.enableLog();
        StsCredentialProvider provider = new StsCredentialProvider(HttpManager.getInstance().getBaseUrl() + "api/oss");
      return new OSSClient(AppContext.getContext(),endpoint,provider,conf);
    }

    /**
     * Only drops the singleton. The next getInstance builds a new manager and client from the
     * preferences as they are at that moment.
     */
    public static void reset(){
        instance = null;
    }

    public static OssManager getInstance() {
        if (instance == null) {
            synchronized (OssManager.class) {
                if (instance == null) {
                    instance = new OssManager();
                }
            }
        }

        return instance;
    }

    /**
     * Requests config on an IO thread and handles the reply on the main thread. Only a successful
     * result stores the values and builds the client; an unsuccessful result, like an error,
     * leaves ossClient as it was.
     */
    private void fetchOssConfig(){
        Timber.d("getOssConfig -------------------");
        OssService.getInstance(HttpManager.getInstance().getApiService())
                .getOssToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccess()){
                        OssBean ossBean = result.data;
                        PrefUtils.putString("OSS_AccessKeyId",ossBean.sts.credentials.accessKeyId);
                        PrefUtils.putString("OSS_SecretKeyId",ossBean.sts.credentials.accessKeySecret);
                        PrefUtils.putString("OSS_SecurityToken",ossBean.sts.credentials.securityToken);
                        PrefUtils.putString("OSS_expiration",ossBean.sts.credentials.expiration);
                        PrefUtils.putString("OSS_objectKey_prefix",ossBean.random);
                        PrefUtils.putString("OSS_EndPoint",ossBean.endPoint);
                        PrefUtils.putString("OSS_Bucket",ossBean.bucket);

                        // Built after the preferences are written, because createClient reads the
                        // new endpoint and the provider loads the new credentials.
                        ossClient = createClient();
                    }
                },throwable -> {
                    // errors are ignored; the client stays null
                });
    }

    /**
     * A non-empty stored access key id is taken as enough to build the client now; whether its
     * token has expired is checked later by the credential provider.
     */
    private void initClient() {
        String accessKeyId = PrefUtils.getString("OSS_AccessKeyId","");

        if (TextUtils.isEmpty(accessKeyId)){
            fetchOssConfig();
        }else {
            ossClient = createClient();
        }
    }

    public OSS getClient(){
        return ossClient;
    }

    /**
     * Reports "internal_error" and returns when no client exists yet, for example right after the
     * first getInstance while the config request is pending. Otherwise the upload runs
     * asynchronously and this method returns before it ends. callback may be null.
     */
    public void uploadImage(String uploadFilePath, UploadCallback callback){
        if(ossClient == null){
            if (callback != null){
                callback.onFailed("internal_error","Oss Client Null");
            }
            return;
        }
        Timber.d("uploadImage -------------------mOss:" +ossClient+ " ------" +uploadFilePath);
        // The counter is incremented before use, so the first upload in a process gets suffix 1.
        String imageName = "image_" + System.currentTimeMillis() + "_" + (++imageCount);
        String objectKeyPrefix = PrefUtils.getString("OSS_objectKey_prefix","");
        String bucket = PrefUtils.getString("OSS_Bucket","example-bucket");
        // The key is prefix/image_millis_n, for example "abc/image_12345_1". An empty prefix gives a
        // key starting with "/".
        String objectKey = objectKeyPrefix + "/" + imageName;

        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, uploadFilePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            /**
             * 上传进度回调函数
             *
             * @param request 上传请求
             * @param currentSize 已上传的大小
             * @param totalSize 文件总大小
             */
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Timber.d("UploadSuccess -------------------"+ result);
                Timber.d("UploadSuccess " + result.getETag());
                Timber.d("UploadSuccess " + result.getServerCallbackReturnBody());
                Timber.d("UploadSuccess " + result.getRequestId());
                Timber.d("UploadSuccess object:" + request.getObjectKey());
                if (callback != null){
                    // Reports only imageName, not the full object key with its prefix.
                    callback.onSuccess(imageName);
                }
            }

            // Either exception may be null. A service error wins when present and passes its own
            // error code. Otherwise the code is "client_error" with the client message, or with a
            // null message when both exceptions are null.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Timber.d("onFailure ---------");
                if (clientException != null) {
                    clientException.printStackTrace();
                    Timber.d("onFailure --" + clientException.getMessage());
                }
                if (serviceException != null) {
                    Timber.d("ErrorCode"+":" + serviceException.getErrorCode());
                    Timber.d("RequestId"+":" + serviceException.getRequestId());
                    Timber.d("HostId"+":" + serviceException.getHostId());
                    Timber.d("RawMessage"+":" + serviceException.getRawMessage());
                }
                if (callback != null){
                    if (serviceException != null) {
                        callback.onFailed(serviceException.getErrorCode(),serviceException.getMessage());
                    } else {
                        callback.onFailed("client_error", clientException != null ? clientException.getMessage() : null);
                    }
                }
            }
        });
        Timber.d("uploadPhoto end-----");
    }


    public interface UploadCallback{
        void onSuccess(String imageName);
        void onFailed(String errorCode, String message);
    }
}
