// Stand-in for AMap search SDK's PoiSearch (not served here): places around the bound's centre are
// answered by Android's Geocoder (one place per Address, titled by its feature name) on a worker
// thread; the listener is called on the main thread (1000 = success).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private int pageSize = 20;

        /**
         * Keyword, category and city are ignored; AMap searches by them.
         */
        public Query(String query, String ctgr, String city) {
        }

        public void setCityLimit(boolean limit) {
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Ignored, unlike AMap, which returns this page.
         */
        public void setPageNum(int pageNum) {
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;

        /**
         * Radius and sort order are ignored; only the centre is used.
         */
        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        new Thread(() -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            int code;
            try {
                // Geocoder gives addresses near the centre, not AMap POIs; pageSize only caps
                // their count.
                List<Address> list = new Geocoder(context).getFromLocation(bound.center.getLatitude(), bound.center.getLongitude(), query.pageSize);
                for (Address a : list) {
                    pois.add(new PoiItem(a.getFeatureName(), new LatLonPoint(a.getLatitude(), a.getLongitude())));
                }
                code = 1000;
            } catch (Exception e) {
                code = 1900;
            }
            final int c = code;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(query, pois), c);
                }
            });
        }).start();
    }
}
