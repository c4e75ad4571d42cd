/*
 * Declares the strait-circle (community circle) endpoints for the user's comments and for the
 * comments a user has received on their posts.
 */
package api;

import com.dravator.basic.dao.model.response.strait.CommentListResponse;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StraitCircleService {

    @FormUrlEncoded
    @POST("bbsapi/api/strait/getCommentList")
    Observable<CommentListResponse> getCommentList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("bbsapi/api/strait/getReceivedCommentList")
    Observable<CommentListResponse> getReceivedCommentList(@FieldMap HashMap<String, String> params);
}
