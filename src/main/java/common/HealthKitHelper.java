/*
 * Reads the day's health data (steps, heart rate, blood pressure) from the phone maker's health
 * service for a web page. That health SDK is not part of this build, so every request is answered
 * with an error to the page ({"errorCode":"2","errorMessage":...}) and written to the log.
 */
package common;

import android.app.Activity;
import android.util.Log;

import java.util.List;

import bridge.JsCallback;

public final class HealthKitHelper {

    private HealthKitHelper() {
    }

    public static void readDayData(Activity activity, String date, List<String> keys, JsCallback callback) {
        Log.i("HealthKitHelper", "no health SDK in this build: " + keys + " of " + date + " not read");
        if (callback != null) {
            callback.onCallBack("{\"errorCode\":\"2\",\"errorMessage\":\"健康数据不可用\"}");
        }
    }
}
