/*
 * Supplies temporary storage credentials as an SDK federation credential provider. The token
 * starts from values saved in preferences. getValidFederationToken replaces it with a blocking
 * POST to the given endpoint when it is absent or close to expiry. Each successful fetch writes
 * the credentials, key prefix, endpoint and bucket back to the same preference keys that
 * OssManager reads.
 */
package app.oss;

import android.text.TextUtils;
import android.util.Log;

import app.prefs.PrefUtils;

import com.google.gson.GsonBuilder;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.DateUtil;
import com.sk.app.AppContext;
import com.sk.bean.OssBean;
import com.sk.http.BaseHttpResult;
import com.sk.http.HttpManager;
import com.sk.http.type.ParameterizedTypeImpl;
import com.tencent.bugly.crashreport.BuglyLog;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;

import timber.log.Timber;

/**
 * Sts 服务的 credential provider
 */
public class StsCredentialProvider extends OSSFederationCredentialProvider {
  private volatile OSSFederationToken cachedToken; // 缓存获取到的 token 信息
  /**
   * Full URL of the token service, used as is by getFederationToken.
   */
  String endpoint = null;

  public StsCredentialProvider(String endpoint) {
    this.endpoint = endpoint;
    this.cachedToken = loadCachedToken();
  }

  /**
   * Returns null when no access key id is stored, which forces a fetch on first use. The other
   * values default to empty strings.
   */
  private OSSFederationToken loadCachedToken(){
    String accessKeyId = PrefUtils.getString("OSS_AccessKeyId","");

    OSSFederationToken token = null;
    if (!TextUtils.isEmpty(accessKeyId)){
      String accessKeySecret = PrefUtils.getString("OSS_SecretKeyId","");
      String securityToken = PrefUtils.getString("OSS_SecurityToken","");
      String expiration = PrefUtils.getString("OSS_expiration","");
      token = new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
    }

    return token;
  }

  /**
   * 返回已缓存的 token
   */
  @Override public OSSFederationToken getCachedToken() {
    return cachedToken;
  }

  /**
   * Runs the HTTP call synchronously on the calling thread. Returns null when the HTTP status is
   * not successful, when the parsed result is not a success, or on any IOException; the stored
   * preferences are then left unchanged. On success the token is built from the parsed strings,
   * not read back from preferences.
   */
  @Override public OSSFederationToken getFederationToken() {
    Timber.d("getFederationToken -----------");
    BuglyLog.d("sts","get FederationToken");
    // The body is empty; the POST itself is the token request.
    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");

    Request.Builder builder = new Request.Builder();
    builder.url(endpoint);
    builder.post(requestBody);
    Request request = builder.build();
    try {
      Response response = HttpManager.getInstance().getHttpClient().newCall(request).execute();
      if (response.isSuccessful()) {
        String json = response.body().string();
        Timber.d("getFederationToken response received");
        BuglyLog.d("sts","get FederationToken susscessful");
        GsonBuilder gsonBuilder =  new GsonBuilder();
        gsonBuilder.serializeNulls();
        BaseHttpResult<OssBean> result = gsonBuilder.create().fromJson(json,new ParameterizedTypeImpl(BaseHttpResult.class,new Class[]{OssBean.class}));

        if (result.isSuccess()) {
          OssBean config = result.data;
          String accessKeyId = config.sts.credentials.accessKeyId;
          String accessKeySecret = config.sts.credentials.accessKeySecret;
          String securityToken = config.sts.credentials.securityToken;
          String expiration = config.sts.credentials.expiration;

          PrefUtils.putString("OSS_AccessKeyId",accessKeyId);
          PrefUtils.putString("OSS_SecretKeyId",accessKeySecret);
          PrefUtils.putString("OSS_SecurityToken",securityToken);
          PrefUtils.putString("OSS_expiration",expiration);
          PrefUtils.putString("OSS_objectKey_prefix",config.random);
          PrefUtils.putString("OSS_EndPoint",config.endPoint);
          PrefUtils.putString("OSS_Bucket",config.bucket);

          return new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
        }
      } else {
        AppContext.showLongToast("sts token expire");
        BuglyLog.e("sts","get FederationToken fail");
        // Thrown only to reach the catch below, which logs it and falls through to return null.
        throw new IOException("Unexpected code " + response);
      }
    } catch (IOException e) {
      e.printStackTrace();
      BuglyLog.e("sts","get FederationToken fail",e);
    }
    return null;
  }

  /**
   * synchronized so that concurrent callers run at most one refresh at a time and get the same
   * cached token. Example with expiration 10000 s: at 9700 s the cached token is returned, and at
   * 9701 s a new one is fetched. A failed fetch stores null, so the next call tries again.
   */
  @Override public synchronized OSSFederationToken getValidFederationToken() {
    Log.d("sts","getValidFederationToken cachedToken：" + cachedToken);
    // refresh when missing or within 300 seconds of expiry
    if (cachedToken == null
        || DateUtil.getFixedSkewedTimeMillis() / 1000 > cachedToken.getExpiration() - 300) {
      if (cachedToken != null) {
        Log.d("sts","token expired! current time: " + (DateUtil.getFixedSkewedTimeMillis() / 1000)
            + " token expired: " + cachedToken.getExpiration());
      }
      cachedToken = this.getFederationToken();
    }
    return cachedToken;
  }
}
