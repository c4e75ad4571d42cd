/*
 * Wraps one PriraLorService proxy so that view models can call the remote endpoints with plain
 * arguments. Each suspend method either forwards a ready parameter object or first wraps a page
 * number, id or id list in the matching parameter type. It then returns the service's
 * PriraLorBaseResponse unchanged, so both failures and exceptions reach the caller.
 */
package priralor.viewmodel

import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.params.priralor.PriraLorAddCommentParam
import com.dravator.basic.dao.model.params.priralor.PriraLorAddQuestionParam
import com.dravator.basic.dao.model.params.priralor.PriraLorEventFollowParam
import com.dravator.basic.dao.model.params.priralor.PriraLorIdListParam
import com.dravator.basic.dao.model.params.priralor.PriraLorIdParam
import com.dravator.basic.dao.model.params.priralor.PriraLorListParam
import com.dravator.basic.dao.model.response.priralor.PriraLorBaseResponse
import com.dravator.basic.dao.model.response.priralor.PriraLorCaseStatData
import com.dravator.basic.dao.model.response.priralor.PriraLorCommentInfoData
import com.dravator.basic.dao.model.response.priralor.PriraLorDeptData
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData
import com.dravator.basic.dao.model.response.priralor.PriraLorEventStatusData
import com.dravator.basic.dao.model.response.priralor.PriraLorQuestionTypeData
import com.dravator.basic.dao.model.response.priralor.PriraLorUploadFileData
import com.dravator.basic.dao.model.response.priralor.PriraLorValueData
import com.dravator.basic.dao.model.response.priralor.HSBaseListResponse
import priralor.api.PriraLorService
import priralor.network.PriraLorApiManager
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PriraLorRepository  {
    /**
     * Built once per repository from the shared PriraLorApiManager factory; every method below goes
     * through this one instance.
     */
    private var service: PriraLorService = PriraLorApiManager.getInstance().getServiceFactory().createService(PriraLorService::class.java)

    suspend fun addComment(param: PriraLorAddCommentParam):PriraLorBaseResponse<Any> = service.addComment(param)
    suspend fun addQuestion(param: PriraLorAddQuestionParam):PriraLorBaseResponse<Any> = service.addQuestion(param)
    suspend fun submitComment(param: PriraLorAddCommentParam):PriraLorBaseResponse<Any> = service.submitComment(param)
    suspend fun followEvent(param: PriraLorEventFollowParam):PriraLorBaseResponse<Boolean> = service.followEvent(param)

    suspend fun getEventStatus(idList: List<String>):PriraLorBaseResponse<List<PriraLorEventStatusData>> = service.getEventStatus(
        PriraLorIdListParam(idList)
    )


    suspend fun getValues():PriraLorBaseResponse<List<PriraLorValueData>> = service.getValues()
    suspend fun getDepts():PriraLorBaseResponse<List<PriraLorDeptData>> = service.getDepts()
    suspend fun getQuestionType():PriraLorBaseResponse<PriraLorQuestionTypeData> = service.getQuestionType()
    /**
     * The three event-list calls build the same PriraLorListParam from the page number and differ
     * only in which service method receives it.
     */
    suspend fun getEventList(page: Int):PriraLorBaseResponse<HSBaseListResponse<PriraLorEventListData>> = service.getEventList(
        PriraLorListParam(page)
    )

    suspend fun getEventListWithStatus(page: Int):PriraLorBaseResponse<HSBaseListResponse<PriraLorEventListData>> = service.getEventListWithStatus(
        PriraLorListParam(page)
    )

    suspend fun getEventListWithFlag(page: Int):PriraLorBaseResponse<HSBaseListResponse<PriraLorEventListData>> = service.getEventListWithFlag(
        PriraLorListParam(page)
    )
    /**
     * Comment lookup and removal both wrap the single id in PriraLorIdParam.
     */
    suspend fun getCommentInfo(id: String):PriraLorBaseResponse<PriraLorCommentInfoData> = service.getCommentInfo(
        PriraLorIdParam(id)
    )
    suspend fun removeComment(id: String):PriraLorBaseResponse<Any> = service.removeComment(
        PriraLorIdParam(id)
    )

    /**
     * Unlike the other calls, this one sends the map produced by a fresh BaseParam rather than a
     * parameter object.
     */
    suspend fun getCaseStat():PriraLorBaseResponse<PriraLorCaseStatData> = service.getCaseStat(
        BaseParam().getMap()
    )

    suspend fun uploadFile(picPath: String):PriraLorBaseResponse<PriraLorUploadFileData> {
        // Only the path is wrapped here. OkHttp opens the file when it writes the request body, so
        // a missing or unreadable file shows up as an exception from the service call, not from
        // this line.
        val file = File(picPath)
        // The form field is always named "file" and carries the file's own name with a generic
        // binary media type, whatever the real content is.
        val part: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file",
            file.name, RequestBody.create("application/octet-stream".toMediaTypeOrNull(), file)
        )
        return service.uploadFile(part)
    }

    /**
     * Builds exactly the same part as uploadFile; only the target service method differs.
     */
    suspend fun uploadAttachment(filePath: String):PriraLorBaseResponse<PriraLorUploadFileData> {
        val file = File(filePath)
        val part: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file",
            file.name, RequestBody.create("application/octet-stream".toMediaTypeOrNull(), file)
        )

        return service.uploadAttachment(part)
    }


}
