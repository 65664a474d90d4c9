package com.sk.oss.glide;

import app.oss.OssManager;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.bumptech.glide.f_2;
import com.bumptech.glide.load.n.d_2;

import java.io.InputStream;

public class OSSStreamFetcher implements d_2<InputStream> {

    private String objectKey;

    public OSSStreamFetcher(String url) {
        objectKey = url;
    }

    @Override
    public void b() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public Class<InputStream> a() {
        return InputStream.class;
    }

    @Override
    public com.bumptech.glide.load.a c() {
        return com.bumptech.glide.load.a.REMOTE;
    }

    /**
     * Blocks the calling thread on getObject, always reading from the "qtpic" bucket with the
     * stripped key.
     */
    @Override
    public void a(f_2 priority, d_2.a<? super InputStream> callback) {
        j.a.a.d("loadData " + objectKey + " " + Thread.currentThread().getName());
        GetObjectRequest get = new GetObjectRequest("qtpic", objectKey);
        try {
            GetObjectResult result = OssManager.getInstance().getClient().getObject(get);
            // The object's content stream is passed on unread.
            callback.a(result.getObjectContent());
        } catch (Exception e) {
            // The callback gets the failure before it is logged, and nothing is rethrown.
            callback.a(e);
            j.a.a.d("loadData error:" + e);
            e.printStackTrace();
        }
    }
}
