/*
 * Uploads the user's chosen images through OssManager and records the object key returned for each
 * one. pendingPaths keeps the chosen images in order, and urlMap holds the keys of finished
 * uploads. uploadingCount, guarded by this object's lock, tracks uploads in flight. When it falls
 * back to zero after a callback, uploadStatus receives SUCCESS if every pending path has a key, or
 * FAILED otherwise. getSingleUrl and getUrlsJson then read the keys in pendingPaths order.
 */
package com.sk.app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.oss.OssManager;

import com.sk.bean.OssBean;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONArray;

import timber.log.Timber;

public class ImageUploadViewModel extends AndroidViewModel {

    public MutableLiveData<Resource<OssBean>> ossResult = new MutableLiveData<>();
    public MutableLiveData<Status> uploadStatus = new MutableLiveData<>();

    /**
     * Keys of urlMap are local paths; values are the object keys reported by onSuccess.
     */
    public Map<String, String> urlMap = new HashMap<String, String>();
    public LinkedList<String> pendingPaths = new LinkedList<>();

    /**
     * Raised in uploadImage and lowered in each callback, both while holding this object's lock.
     */
    public volatile int uploadingCount = 0;


    private OssManager uploader;


    public ImageUploadViewModel(Application application) {
        super(application);
        uploader = OssManager.getInstance();

    }

    /**
     * Keys for paths removed meanwhile are dropped. Status is posted only when the last in-flight
     * upload ends. Example: with two images, the first succeeds (count 1, nothing posted); the
     * second fails (count 0, allUploaded false, FAILED).
     */
    private void onTaskCompleted(String path, String url) {
        if (pendingPaths.contains(path)) {
            urlMap.put(path, url);
        }

        Timber.d("handleTaskCompleted " + uploadingCount + " " + allUploaded() + " " + Thread.currentThread().getName());

        if (uploadingCount == 0) {
            if (allUploaded()) {
                Timber.d("handleTaskCompleted ---to " + uploadStatus);

                // postValue works from any thread, unlike setValue, so this is usable from the
                // upload callbacks.
                uploadStatus.postValue(Status.SUCCESS);

            } else {
                uploadStatus.postValue(Status.FAILED);

            }
        }
    }

    private void onTaskFailed(String path, String code, String msg) {
        if (uploadingCount == 0) {
            if (allUploaded()) {
                uploadStatus.postValue(Status.SUCCESS);
            } else {
                uploadStatus.postValue(Status.FAILED);

            }
        }
    }


    private synchronized void uploadImage(final String filePath) {
        Timber.d("doUploadImage filePath:" + filePath);
        // setValue must run on the main thread, so addImage and retryFailed have to be called
        // there.
        uploadStatus.setValue(Status.DOING);

        uploadingCount++;
        uploader.uploadImage(filePath, new OssManager.UploadCallback() {
            @Override
            public void onSuccess(String objectKey) {
                Timber.d("onSuccess objectKey:" + objectKey + " " + Thread.currentThread().getName());
                synchronized (ImageUploadViewModel.this) {
                    uploadingCount--;
                    onTaskCompleted(filePath, objectKey);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                Timber.d("onFailed code:" + code + " msg:" + msg + " " + Thread.currentThread().getName());
                synchronized (ImageUploadViewModel.this) {
                    uploadingCount--;
                    onTaskFailed(filePath, code, msg);
                }

            }
        });
    }

    public synchronized void removeImage(String filePath) {
        pendingPaths.remove(filePath);
        urlMap.remove(filePath);
    }

    public void addImage(String filePath) {
        // A path that already has a key is not uploaded again.
        if (!urlMap.containsKey(filePath)) {
            pendingPaths.add(filePath);
            uploadImage(filePath);
        }
    }

    /**
     * Returns a key only when exactly one image is pending, and zero or several give an empty
     * string. urlMap.get yields null while that single upload has not succeeded.
     */
    public String getSingleUrl() {
        if (pendingPaths.size() == 0) {
            return "";
        } else if (pendingPaths.size() == 1) {
            return urlMap.get(pendingPaths.get(0));
        } else {
            return "";
        }
    }

    public String getUrlsJson() {
        JSONArray jsonArray = new JSONArray();
        for (String path : pendingPaths) {
            jsonArray.put(urlMap.get(path));
        }
        return jsonArray.toString();
    }

    public boolean allUploaded() {
        for (String path : pendingPaths) {
            if (!urlMap.containsKey(path)) {
                return false;
            }
        }
        return true;
    }

    public boolean isUploading() {
        return uploadingCount > 0;
    }

    // Re-uploads every pending image that has no uploaded url yet
    public void retryFailed() {
        for (String path : pendingPaths) {
            if (!urlMap.containsKey(path)) {
                uploadImage(path);
            }
        }
    }


}
