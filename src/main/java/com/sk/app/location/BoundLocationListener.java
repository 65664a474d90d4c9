/*
 * Lifecycle observer that starts an AMap location client whenever its owner resumes and destroys
 * it when the owner pauses, so updates arrive only while the owner is in the foreground. Each
 * resume builds a fresh client because the one from the previous resume has been destroyed.
 */
package com.sk.app.location;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * Lifecycle observer that builds a new location client each time its owner reaches ON_RESUME.
 * ON_PAUSE destroys it.
 */
class BoundLocationListener implements LifecycleObserver {
    private AMapLocationClient locationClient;
    private Context context;

    BoundLocationListener(Context context) {
        this.context = context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void addLocationListener() {
        // The application context is used so the client holds no reference to the owning screen.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Null updates are ignored.
                if (aMapLocation != null) {
                    aMapLocation.getErrorCode();
                }
            }
        });
        locationClient.startLocation();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void removeLocationListener() {
        // Runs on each pause, after the matching resume has set locationClient; the destroyed
        // client is replaced, not reused, at the next resume.
        locationClient.onDestroy();
    }
}
