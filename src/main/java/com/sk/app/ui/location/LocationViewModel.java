package com.sk.app.ui.location;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.r;

import c.a.a.b.d.b_2;
import c.a.a.b.d.c_2;
import c.a.a.b.f.f_2;
import c.a.a.b.f.g_2;
import c.a.a.b.j.e_2;

import com.amap.api.location.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Chains a location fix into a reverse geocode, then a POI search around that fix, publishing the
 * fix and the first POIs.
 */
public class LocationViewModel extends AndroidViewModel implements d_2, c.a.a.b.f.d_2.a, e_2.a {

    private com.amap.api.location.b_2 locationClient;
    private c.a.a.b.f.d_2 regeocodeSearch;
    private e_2 poiSearch;
    private e_2.b_2 query;
    private b_2 centerPoint;

    private r<com.amap.api.location.a> locationLiveData = new r<>();
    private r<List<c_2>> poiItemsLiveData = new r<>();
    private r<List<c_2>> topPoiLiveData = new r<>();

    public LocationViewModel(@NonNull Application application) {
        super(application);
        locationClient = new com.amap.api.location.b_2(application);
        regeocodeSearch = new c.a.a.b.f.d_2(application);
        regeocodeSearch.a(this);
    }

    private void reverseGeocode(@NonNull com.amap.api.location.a location) {
        com.amap.api.maps.p.r latLonPoint = new com.amap.api.maps.p.r(location.getLatitude(), location.getLongitude());
        centerPoint = new b_2(latLonPoint.a, latLonPoint.b);
        f_2 query = new f_2(centerPoint, 300.0F, "autonavi");
        regeocodeSearch.a(query);
    }

    @Override
    public void a(c_2 creationItem, int i) {
        j.a.a.d("onPoiItemSearched poiItem:" + creationItem + " i:" + i);
    }

    @Override
    public void a(c.a.a.b.f.c_2 geocodeResult, int i) {
        j.a.a.d("onGeocodeSearched rCode:" + i + " " + geocodeResult);
    }

    @Override
    public void a(g_2 result, int rCode) {
        j.a.a.d("onRegeocodeSearched rCode:" + rCode + " result:" + result);
        // Only a result with rCode 1000 and a non-null d() is used; the joined address is only
        // logged, and a() is passed on as the city.
        if (rCode == 1000) {
            if (result != null && result.a() != null
                    && result.a().d() != null) {
                String address = result.a().e() + result.a().a() +
                        result.a().c() + result.a().f();
                j.a.a.d("onRegeocodeSearched address:" + address);
                searchPoiInCity(result.a().a());
            }
        }
    }

    @Override
    public void a(c.a.a.b.j.d_2 poiResult, int i) {
        j.a.a.d("onPoiSearched resultCode:" + i + " poiResult:" + poiResult);
        if (i == 1000) {
            if (poiResult != null && poiResult.b() != null) {
                // query is replaced on every searchPoiInCity call, so a late result from an
                // earlier search fails this check and is dropped.
                if (poiResult.b().equals(query)) {// 是否是同一条
                    ArrayList<c_2> poiItems = poiResult.a();
                    j.a.a.d("onPoiSearched poiItems:" + poiItems);
                    if (poiItems != null && poiItems.size() > 0) {
                        poiItemsLiveData.b(poiItems);
                        int topNCount = 3;
                        // At most three items, e.g. 20 results give the first 3, 2 results give
                        // both; the sublist is a view over the same poiItems list.
                        topPoiLiveData.b(poiItems.subList(0, poiItems.size() > topNCount ? topNCount : poiItems.size()));
                    } else {
                        j.a.a.d("onPoiSearched poiItems:无搜索结果");
                    }
                }
            } else {
                j.a.a.d("onPoiSearched poiItems:无搜索结果");
            }
        }
    }

    @Override
    public void a(com.amap.api.location.a loc) {
        j.a.a.d("onLocationChanged " + loc);
        // Only fixes whose k() is 0 are published, and each one starts a new reverse geocode.
        if (loc != null && loc.k() == 0) {
            locationLiveData.b(loc);
            reverseGeocode(loc);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (locationClient != null) {
            locationClient.c();
            locationClient.a();
        }
        locationClient = null;
    }

    /**
     * 开始进行poi搜索
     */
    protected void searchPoiInCity(String city) {
        j.a.a.d("doSearchQuery city:" + city);
        query = new e_2.b_2("", "", city);
        query.b(true);
        query.b(20);
        query.a(0);
        // centerPoint is set in reverseGeocode before the regeocode request, so it is present
        // whenever a regeocode result leads here.
        if (centerPoint != null) {
            j.a.a.d("doSearchQuery searchLatlonPoint:" + centerPoint);
            poiSearch = new e_2(getApplication(), query);
            poiSearch.a(this);
            poiSearch.a(new e_2.c_2(centerPoint, 1000, true));
            poiSearch.a();
        }
    }

    public void startLocation() {
        com.amap.api.location.c_2 option = new com.amap.api.location.c_2();
        // The listener is registered before the options are applied and the client is started.
        locationClient.a(this);

        option.c(true);
        option.a(com.amap.api.location.c_2.b_2.Hight_Accuracy);
        locationClient.a(option);
        locationClient.b();
    }

    public LiveData<com.amap.api.location.a> getLocationLiveData() {
        return locationLiveData;
    }

    public LiveData<List<c_2>> getTopPoiLiveData() {
        return topPoiLiveData;
    }
}
