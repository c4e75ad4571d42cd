/*
 * The device description a web page asks for, as JSON text: system (android), its version, the
 * maker and model, the app's version, the screen size and density, the status bar height, and the
 * position the caller passes (latitude, longitude, and the place code; "0" when unknown).
 */
package web;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoBuilder {

    private DeviceInfoBuilder() {
    }

    public static String build(Context context, String latitude, String longitude, String areaCode) {
        JSONObject info = new JSONObject();
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            info.put("system", "android");
            info.put("systemVersion", Build.VERSION.RELEASE);
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("appVersion", versionName(context));
            info.put("screenWidth", metrics.widthPixels);
            info.put("screenHeight", metrics.heightPixels);
            info.put("pixelRatio", metrics.density);
            int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            info.put("statusBarHeight", id > 0 ? Math.round(context.getResources().getDimensionPixelSize(id) / metrics.density) : 0);
            info.put("latitude", latitude);
            info.put("longitude", longitude);
            info.put("areaCode", areaCode);
        } catch (JSONException ignored) {
            // the values are plain; put does not fail for them
        }
        return info.toString();
    }

    private static String versionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
