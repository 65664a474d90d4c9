/*
 * Replaces, for every test, the libcore check of whether a host string is a numeric address. Only
 * strings of digits and dots, or strings containing a colon, are parsed; any other string yields
 * null.
 */
package com.sk.testing;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's own shadow of libcore's InetAddressUtils resolves any name, so every reachable host
 * counts as a numeric address. The OSS SDK then takes its IP-endpoint path, which needs a Host
 * header the app never configures. As on a device, only IP literals are numeric here.
 * Registered for all tests in robolectric.properties.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class NumericAddressShadow {

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (!address.matches("[0-9.]+|.*:.*")) {
            return null;
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            // A string that passes the pattern but is not a valid address gives null rather than
            // an exception.
            return null;
        }
    }
}
