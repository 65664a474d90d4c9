// Stand-in for AMap location SDK's AMapLocation (not served here): a fix taken from Android's LocationManager.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public AMapLocation(Location location) {
        super(location);
    }

    /** 0 means a valid fix; the stand-in only hands out valid fixes. */
    public int getErrorCode() {
        return 0;
    }
}
