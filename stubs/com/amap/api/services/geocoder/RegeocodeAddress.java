// Stand-in for AMap search SDK's RegeocodeAddress (not served here): the parts of an Android Address.
package com.amap.api.services.geocoder;

import android.location.Address;

public class RegeocodeAddress {
    private final Address address;

    RegeocodeAddress(Address address) {
        this.address = address;
    }

    public String getProvince() {
        return address.getAdminArea();
    }

    public String getCity() {
        return address.getLocality();
    }

    public String getDistrict() {
        return address.getSubLocality();
    }

    public String getTownship() {
        // Android's street name; AMap answers the town or street office.
        return address.getThoroughfare();
    }

    public String getFormatAddress() {
        return address.getAddressLine(0);
    }
}
