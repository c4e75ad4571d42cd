/*
 * Reads the area list reply (JSON) into an AreaListBean with Gson and records how the call went
 * (_success, _responseCode, and the error text when it failed); a failed call or an unreadable
 * body gives an empty list marked unsuccessful.
 */
package util;

import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Response;

public final class AreaParser {

    private AreaParser() {
    }

    public static AreaListBean parseAreaList(Response<ResponseBody> response) {
        AreaListBean result = null;
        String error = null;
        if (response != null && response.isSuccessful() && response.body() != null) {
            try (ResponseBody body = response.body()) {
                result = new Gson().fromJson(body.string(), AreaListBean.class);
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
        } else if (response != null) {
            error = "HTTP " + response.code();
        } else {
            error = "no response";
        }
        if (result == null) {
            result = new AreaListBean();
            result._success = false;
            result._response = error;
        } else {
            result._success = true;
        }
        result._responseCode = response == null ? 0 : response.code();
        return result;
    }
}
