/*
 * Declares the civilisation-practice endpoints as form-encoded POSTs: an activity's detail, enrolling
 * in it and praising it, the shows of an activity result, and the user's subscriptions at a
 * practice base and their history. Replies come back as raw bodies, which ApiCaller reads.
 */
package app.api2;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PracticeApi {

    @FormUrlEncoded
    @POST("practiceapi/api/practice/getActivityDetail")
    Call<ResponseBody> getActivityDetail(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("practiceapi/api/practice/enroll")
    Call<ResponseBody> enroll(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("practiceapi/api/practice/praise")
    Call<ResponseBody> praise(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("practiceapi/api/practice/getActivityShowList")
    Call<ResponseBody> getActivityShowList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("practiceapi/api/practice/getMySubs")
    Call<ResponseBody> getMySubs(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("practiceapi/api/practice/getMySubsHistory")
    Call<ResponseBody> getMySubsHistory(@FieldMap HashMap<String, String> params);
}
