/*
 * Holds the user's last known location (coordinates, province, city, district and address):
 * whoever obtains a fix from the AMap location client passes it to update, and until then the
 * location client's own last known fix is used, when the app has one.
 */
package com.dravator.basic.common.location;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.Utils;

public final class LocationHelper {

    private static final String TAG = "LocationHelper";
    private static final LocationHelper INSTANCE = new LocationHelper();

    private AMapLocation location;

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Records a successful fix; failed ones (error code not 0) are ignored.
     */
    public synchronized void update(AMapLocation newLocation) {
        if (newLocation != null && newLocation.getErrorCode() == 0) {
            location = newLocation;
        }
    }

    private synchronized AMapLocation current() {
        if (location == null) {
            try {
                AMapLocationClient client = new AMapLocationClient(Utils.getApp());
                update(client.getLastKnownLocation());
                client.onDestroy();
            } catch (Exception e) {
                Log.w(TAG, "no location client", e);
            }
        }
        return location;
    }

    public double getLatitude() {
        AMapLocation l = current();
        return l == null ? 0 : l.getLatitude();
    }

    public double getLongitude() {
        AMapLocation l = current();
        return l == null ? 0 : l.getLongitude();
    }

    public String getProvince() {
        AMapLocation l = current();
        return l == null ? "" : l.getProvince();
    }

    public String getCity() {
        AMapLocation l = current();
        return l == null ? "" : l.getCity();
    }

    public String getDistrict() {
        AMapLocation l = current();
        return l == null ? "" : l.getDistrict();
    }

    public String getAddress() {
        AMapLocation l = current();
        return l == null ? "" : l.getAddress();
    }
}
