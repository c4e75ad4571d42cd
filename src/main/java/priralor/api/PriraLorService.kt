/*
 * Declares the endpoints of the civic-case service: questions and comments on cases, following an
 * event, event lists and states, departments, question kinds, values, case statistics and file
 * and attachment uploads. Kotlin, because PriraLorRepository calls it from coroutines: every
 * method is a suspend call that answers with the parsed reply and throws when the HTTP call fails.
 */
package priralor.api

import com.dravator.basic.dao.model.params.priralor.PriraLorAddCommentParam
import com.dravator.basic.dao.model.params.priralor.PriraLorAddQuestionParam
import com.dravator.basic.dao.model.params.priralor.PriraLorEventFollowParam
import com.dravator.basic.dao.model.params.priralor.PriraLorIdListParam
import com.dravator.basic.dao.model.params.priralor.PriraLorIdParam
import com.dravator.basic.dao.model.params.priralor.PriraLorListParam
import com.dravator.basic.dao.model.response.priralor.HSBaseListResponse
import com.dravator.basic.dao.model.response.priralor.PriraLorBaseResponse
import com.dravator.basic.dao.model.response.priralor.PriraLorCaseStatData
import com.dravator.basic.dao.model.response.priralor.PriraLorCommentInfoData
import com.dravator.basic.dao.model.response.priralor.PriraLorDeptData
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData
import com.dravator.basic.dao.model.response.priralor.PriraLorEventStatusData
import com.dravator.basic.dao.model.response.priralor.PriraLorQuestionTypeData
import com.dravator.basic.dao.model.response.priralor.PriraLorUploadFileData
import com.dravator.basic.dao.model.response.priralor.PriraLorValueData
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * A Retrofit interface. The paths are relative to the base URL of the Retrofit instance that
 * creates it, and the bodies are serialized by that instance's converter.
 */
interface PriraLorService {

    /**
     * Takes the same body type as submitComment, but posts to a different path.
     */
    @POST("caseapi/api/case/addComment")
    suspend fun addComment(@Body param: PriraLorAddCommentParam): PriraLorBaseResponse<Any>

    @POST("caseapi/api/case/addQuestion")
    suspend fun addQuestion(@Body param: PriraLorAddQuestionParam): PriraLorBaseResponse<Any>

    @POST("caseapi/api/case/submitComment")
    suspend fun submitComment(@Body param: PriraLorAddCommentParam): PriraLorBaseResponse<Any>

    /**
     * The Boolean reply is the follow state, which the detail screen shows as 1 or 0.
     */
    @POST("caseapi/api/case/followEvent")
    suspend fun followEvent(@Body param: PriraLorEventFollowParam): PriraLorBaseResponse<Boolean>

    /**
     * Posts a body of ids and gets a list of status entries back.
     */
    @POST("caseapi/api/case/getEventStatus")
    suspend fun getEventStatus(@Body param: PriraLorIdListParam): PriraLorBaseResponse<List<PriraLorEventStatusData>>

    /**
     * The three GET endpoints take no parameters.
     */
    @GET("caseapi/api/case/getValues")
    suspend fun getValues(): PriraLorBaseResponse<List<PriraLorValueData>>

    @GET("caseapi/api/case/getDepts")
    suspend fun getDepts(): PriraLorBaseResponse<List<PriraLorDeptData>>

    /**
     * Answers with a single object, not a list; the add screen reads the question types from its
     * list field.
     */
    @GET("caseapi/api/case/getQuestionType")
    suspend fun getQuestionType(): PriraLorBaseResponse<PriraLorQuestionTypeData>

    /**
     * The three event-list endpoints share PriraLorListParam and the paged wrapper
     * HSBaseListResponse, and differ only in path.
     */
    @POST("caseapi/api/case/getEventList")
    suspend fun getEventList(@Body param: PriraLorListParam): PriraLorBaseResponse<HSBaseListResponse<PriraLorEventListData>>

    @POST("caseapi/api/case/getEventListWithStatus")
    suspend fun getEventListWithStatus(@Body param: PriraLorListParam): PriraLorBaseResponse<HSBaseListResponse<PriraLorEventListData>>

    @POST("caseapi/api/case/getEventListWithFlag")
    suspend fun getEventListWithFlag(@Body param: PriraLorListParam): PriraLorBaseResponse<HSBaseListResponse<PriraLorEventListData>>

    /**
     * Takes the case id in the body; the reply's list holds the comments.
     */
    @POST("caseapi/api/case/getCommentInfo")
    suspend fun getCommentInfo(@Body param: PriraLorIdParam): PriraLorBaseResponse<PriraLorCommentInfoData>

    @POST("caseapi/api/case/removeComment")
    suspend fun removeComment(@Body param: PriraLorIdParam): PriraLorBaseResponse<Any>

    @FormUrlEncoded
    @POST("caseapi/api/case/getCaseStat")
    suspend fun getCaseStat(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): PriraLorBaseResponse<PriraLorCaseStatData>

    /**
     * Each call sends one multipart part, which the caller builds. Both upload endpoints reply
     * with PriraLorUploadFileData, whose url the add screen keeps.
     */
    @Multipart
    @POST("caseapi/api/case/uploadFile")
    suspend fun uploadFile(@Part part: MultipartBody.Part): PriraLorBaseResponse<PriraLorUploadFileData>

    @Multipart
    @POST("caseapi/api/case/uploadAttachment")
    suspend fun uploadAttachment(@Part part: MultipartBody.Part): PriraLorBaseResponse<PriraLorUploadFileData>
}
