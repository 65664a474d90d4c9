// Stand-in for AMap search SDK's GeocodeResult (not served here); the app only logs it.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
