/*
 * Declares three form-encoded POSTs for newspaper period, article and latest-period data. Each
 * returns a Call parsed into its own result type.
 */
package app.api2;

import com.dravator.basic.dao.model.response.paper.PaperArticleResult;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult;

import retrofit2.Call;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NewspaperApi {

    /**
     * This path starts with newspaper/api, while the other two start with newspaperapi. Both forms
     * are appended to the base URL.
     */
    @POST("newspaper/api/newspaper/getPeriodInfo")
    @FormUrlEncoded
    Call<PaperPeriodResult> getPeriodInfo(@FieldMap HashMap<String, String> map);

    @POST("newspaperapi/api/newspaper/getArticleInfo")
    @FormUrlEncoded
    Call<PaperArticleResult> getArticleInfo(@FieldMap HashMap<String, String> map);

    @POST("newspaperapi/api/newspaper/getLastPeriodList")
    @FormUrlEncoded
    Call<PaperLastPeriodResult> getLastPeriodList(@FieldMap HashMap<String, String> map);
}
