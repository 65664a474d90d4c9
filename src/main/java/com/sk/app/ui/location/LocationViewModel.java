/*
 * Turns one device location fix into a list of nearby places in three asynchronous steps, each
 * started from the previous step's callback. startLocation asks for a single high-accuracy fix,
 * and onLocationChanged publishes it and reverse-geocodes it. onRegeocodeSearched takes the city
 * from the geocode result, and searchPoiInCity searches that city around the stored centre point.
 * onPoiSearched then publishes the full result list and its first few entries. The centerPoint and
 * query fields carry state between these callbacks, and onCleared stops and releases the location
 * client.
 */
package com.sk.app.ui.location;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiSearch;

import com.amap.api.location.AMapLocationListener;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class LocationViewModel extends AndroidViewModel implements AMapLocationListener, com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

    private com.amap.api.location.AMapLocationClient locationClient;
    private com.amap.api.services.geocoder.GeocodeSearch regeocodeSearch;
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    /**
     * Written by reverseGeocode and read by searchPoiInCity, which performs no search while it is
     * still null.
     */
    private LatLonPoint centerPoint;

    private MutableLiveData<com.amap.api.location.AMapLocation> locationLiveData = new MutableLiveData<>();
    private MutableLiveData<List<PoiItem>> poiItemsLiveData = new MutableLiveData<>();
    /**
     * Holds at most the first three items of the latest list published to poiItemsLiveData.
     */
    private MutableLiveData<List<PoiItem>> topPoiLiveData = new MutableLiveData<>();

    public LocationViewModel(@NonNull Application application) {
        super(application);
        locationClient = new com.amap.api.location.AMapLocationClient(application);
        regeocodeSearch = new com.amap.api.services.geocoder.GeocodeSearch(application);
        // Without this registration, reverse-geocode results would not reach onRegeocodeSearched
        // and the chain would stop after the location fix.
        regeocodeSearch.setOnGeocodeSearchListener(this);
    }

    private void reverseGeocode(@NonNull com.amap.api.location.AMapLocation location) {
        com.amap.api.maps.model.LatLng latLng = new com.amap.api.maps.model.LatLng(location.getLatitude(), location.getLongitude());
        centerPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Looks up the address within radius 300 of the fix, passing the coordinate type string
        // the query expects.
        RegeocodeQuery query = new RegeocodeQuery(centerPoint, 300.0F, "autonavi");
        // Returns at once; the result arrives later in onRegeocodeSearched.
        regeocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
        Timber.v("onPoiItemSearched poiItem:" + poiItem + " i:" + rCode);
    }

    @Override
    public void onGeocodeSearched(com.amap.api.services.geocoder.GeocodeResult geocodeResult, int rCode) {
        Timber.v("onGeocodeSearched rCode:" + rCode + " " + geocodeResult);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        Timber.v("onRegeocodeSearched rCode:" + rCode + " result:" + result);
        // Only a result with rCode 1000 and a non-null getFormatAddress() is used; the joined address is only
        // logged, and getCity() is passed on as the city.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String address = result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity() +
                        result.getRegeocodeAddress().getDistrict() + result.getRegeocodeAddress().getTownship();
                Timber.v("onRegeocodeSearched address:" + address);
                searchPoiInCity(result.getRegeocodeAddress().getCity());
            }
        }
    }

    @Override
    public void onPoiSearched(com.amap.api.services.poisearch.PoiResult poiResult, int rCode) {
        Timber.v("onPoiSearched resultCode:" + rCode + " poiResult:" + poiResult);
        if (rCode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {
                // The query field is replaced on every searchPoiInCity call, so results from an
                // earlier search are dropped without logging anything.
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    ArrayList<PoiItem> poiItems = poiResult.getPois();
                    Timber.v("onPoiSearched poiItems:" + poiItems);
                    if (poiItems != null && poiItems.size() > 0) {
                        poiItemsLiveData.setValue(poiItems);
                        int topNCount = 3;
                        // With 20 results, subList(0, 3) keeps three; with 2 results, subList(0,
                        // 2) keeps both. The sublist is a view backed by poiItems.
                        topPoiLiveData.setValue(poiItems.subList(0, poiItems.size() > topNCount ? topNCount : poiItems.size()));
                    } else {
                        Timber.v("onPoiSearched poiItems:无搜索结果");
                    }
                }
            } else {
                Timber.v("onPoiSearched poiItems:无搜索结果");
            }
        }
    }

    @Override
    public void onLocationChanged(com.amap.api.location.AMapLocation loc) {
        Timber.v("onLocationChanged " + loc);
        // Only fixes whose getErrorCode() is 0 are published, and each one starts a new reverse geocode.
        if (loc != null && loc.getErrorCode() == 0) {
            locationLiveData.setValue(loc);
            reverseGeocode(loc);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (locationClient != null) {
            // The client is stopped before it is destroyed and then nulled, so no further fixes
            // reach onLocationChanged.
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * 开始进行poi搜索
     */
    protected void searchPoiInCity(String city) {
        Timber.v("doSearchQuery city:" + city);
        // Empty keyword and type strings together with setCityLimit(true) return places of any
        // kind, limited to the given city.
        query = new PoiSearch.Query("", "", city);
        query.setCityLimit(true);
        // Only the first page of at most 20 places is requested; later pages are never fetched.
        query.setPageSize(20);
        query.setPageNum(0);
        if (centerPoint != null) {
            Timber.v("doSearchQuery searchLatlonPoint:" + centerPoint);
            poiSearch = new PoiSearch(getApplication(), query);
            poiSearch.setOnPoiSearchListener(this);
            // Narrows the search to a radius of 1000 around the point stored by the latest
            // reverseGeocode.
            poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 1000, true));
            poiSearch.searchPOIAsyn();
        }
    }

    public void startLocation() {
        com.amap.api.location.AMapLocationClientOption option = new com.amap.api.location.AMapLocationClientOption();
        // The listener is registered before starting, so the fix is delivered to
        // onLocationChanged.
        locationClient.setLocationListener(this);

        // A one-shot fix means each startLocation call yields at most one location and therefore
        // one run of the geocode and place-search chain.
        option.setOnceLocation(true);
        option.setLocationMode(com.amap.api.location.AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    public LiveData<com.amap.api.location.AMapLocation> getLocationLiveData() {
        return locationLiveData;
    }

    public LiveData<List<PoiItem>> getTopPoiLiveData() {
        return topPoiLiveData;
    }

    public LiveData<List<PoiItem>> getPoiItemsLiveData() {
        return poiItemsLiveData;
    }
}
