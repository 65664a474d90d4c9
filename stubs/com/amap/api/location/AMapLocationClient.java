// Stand-in for AMap location SDK's AMapLocationClient (not served here): fixes come from Android's
// LocationManager (GPS provider, last known fix first), delivered on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AMapLocationClient implements LocationListener {
    private final LocationManager locationManager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        try {
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                onLocationChanged(last);
                if (option.onceLocation) {
                    return;
                }
            }
            // Only the GPS provider is asked, so fixes from network positioning never arrive
            // through this stub.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0F, this, Looper.getMainLooper());
        } catch (SecurityException e) {
            // no location permission yet: no fix, as the SDK gives none either
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(this);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (option.onceLocation) {
            stopLocation();
        }
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(location));
        }
    }
}
