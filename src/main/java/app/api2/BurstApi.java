/*
 * Declares three Retrofit endpoints for burst records, each returning an unexecuted Call.
 * saveBurst posts a caller-built RequestBody as the whole body. The two queries post form fields
 * from a string map and parse either the user's list or one detail.
 */
package app.api2;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.burst.BurstDetailResult;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;

import java.util.HashMap;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BurstApi {
    @POST("burstapi/api/burst/saveBurstInfo")
    Call<CommonResponse> saveBurst(@Body RequestBody body);

    @POST("burstapi/api/burst/getUserBurstList")
    @FormUrlEncoded
    Call<MyBurstResult> getUserBursts(@FieldMap HashMap<String, String> params);

    @POST("burstapi/api/burst/getBurstDetail")
    @FormUrlEncoded
    Call<BurstDetailResult> getBurstDetail(@FieldMap HashMap<String, String> params);
}
