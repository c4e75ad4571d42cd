/*
 * Locates the device once for a web page (AMap location): the result goes into the app's
 * LocationHelper (coordinates, province, city, district, address) and the callback gets the
 * coordinates; 0, 0 when locating failed or is not possible (no location service, no consent).
 */
package web;

import android.app.Activity;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.dravator.basic.common.location.LocationHelper;

public final class LocationRequester {

    /** The coordinates found, or 0, 0 on failure. */
    public interface Callback {
        void onLocated(double latitude, double longitude);
    }

    private LocationRequester() {
    }

    public static void request(Activity activity, Callback callback) {
        final AMapLocationClient client;
        try {
            client = new AMapLocationClient(activity.getApplicationContext());
        } catch (Exception e) {
            Log.w("LocationRequester", "location service not available", e);
            callback.onLocated(0, 0);
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            client.stopLocation();
            client.onDestroy();
            if (location != null && location.getErrorCode() == 0) {
                LocationHelper.getInstance().update(location);
                callback.onLocated(location.getLatitude(), location.getLongitude());
            } else {
                callback.onLocated(0, 0);
            }
        });
        client.startLocation();
    }
}
