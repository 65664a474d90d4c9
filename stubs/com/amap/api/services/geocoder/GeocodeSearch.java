// Stand-in for AMap search SDK's GeocodeSearch (not served here): reverse geocoding is answered by
// Android's Geocoder on a worker thread, the listener is called on the main thread (1000 = success).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class GeocodeSearch {
    private final Context context;
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        /**
         * Never called by this stub, which offers no forward search; AMap's GeocodeSearch calls it
         * for getFromLocationNameAsyn.
         */
        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        new Thread(() -> {
            RegeocodeResult result = null;
            int code;
            try {
                List<Address> list = new Geocoder(context).getFromLocation(query.point.getLatitude(), query.point.getLongitude(), 1);
                code = 1000;
                if (list != null && !list.isEmpty()) {
                    result = new RegeocodeResult(new RegeocodeAddress(list.get(0)));
                }
            } catch (Exception e) {
                code = 1900;
            }
            final RegeocodeResult r = result;
            final int c = code;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onRegeocodeSearched(r, c);
                }
            });
        }).start();
    }
}
