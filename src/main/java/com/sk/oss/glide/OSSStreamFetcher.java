/*
 * Glide DataFetcher that downloads one object by key from a fixed OSS bucket, using the shared
 * OssManager client. It hands the object's content stream to Glide's callback, and Glide later
 * calls cleanup to close it.
 */
package com.sk.oss.glide;

import app.oss.OssManager;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;

public class OSSStreamFetcher implements DataFetcher<InputStream> {

    private String objectKey;
    /**
     * The stream is kept so that cleanup can close it after Glide has consumed it. It stays null
     * if loading failed or never ran.
     */
    private InputStream stream;

    public OSSStreamFetcher(String url) {
        objectKey = url;
    }

    @Override
    public void cleanup() {
        // The null check covers a fetch that failed before a stream was obtained.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Ignored
            }
        }
    }

    /**
     * This does nothing, so a getObject call already in progress runs to completion.
     */
    @Override
    public void cancel() {

    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.REMOTE;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        timber.log.Timber.d("loadData " + objectKey + " " + Thread.currentThread().getName());
        // The bucket name is fixed. Only the object key varies per request.
        GetObjectRequest get = new GetObjectRequest("qtpic", objectKey);
        try {
            // getObject is a blocking call made on whatever thread Glide runs loadData on, which
            // the log line above records.
            GetObjectResult result = OssManager.getInstance().getClient().getObject(get);
            stream = result.getObjectContent();
            callback.onDataReady(stream);
        } catch (Exception e) {
            callback.onLoadFailed(e);
            timber.log.Timber.d("loadData error:" + e);
            e.printStackTrace();
        }
    }
}
