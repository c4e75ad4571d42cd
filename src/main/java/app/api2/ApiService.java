/*
 * Declares the endpoints of the shop and web services: the auto-login URLs of the O2O and points
 * mall pages, and the plain proxies that the web pages' JS bridge uses to call any URL (get, post)
 * and to upload files. The proxies answer with the whole HTTP response.
 */
package app.api2;

import com.dravator.basic.dao.model.others.DuiBaUrlData;
import com.dravator.basic.dao.model.others.O2OUrlData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    @FormUrlEncoded
    @POST("shopapi/api/ryPlatform/getO2OUrl")
    Observable<O2OUrlData> getO2OUrl(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("shopapi/api/ryPlatform/getDuiBaUrl")
    Observable<DuiBaUrlData> getDuiBaUrl(@FieldMap HashMap<String, String> params);

    /** Posts the page's params (a JSON text) as the form field "params" to the URL. */
    @FormUrlEncoded
    @POST
    Observable<Response<ResponseBody>> post(@Url String url, @Field("params") String params);

    @GET
    Observable<Response<ResponseBody>> get(@Url String url, @QueryMap Map<String, Object> params);

    @Multipart
    @POST
    Observable<Response<ResponseBody>> upload(@Url String url,
                                              @PartMap Map<String, RequestBody> fields,
                                              @Part List<MultipartBody.Part> files);
}
