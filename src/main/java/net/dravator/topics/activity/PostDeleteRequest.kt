/*
 * Deleting the user's own post from its detail screen, through the circle view model the screen
 * already holds (its PostCommentViewModel): sends the post id and the content type ("1" for a circle post) and hands out a new
 * LiveData that, once observed, runs the request (loading, then the reply or the error). The
 * reply's object.success tells whether the post was deleted.
 */
package net.dravator.topics.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api3.ApiResult
import app.api3.StraitCircleViewModel
import com.dravator.basic.dao.model.params.BaseParam
import requestparams.ParamMerger
import viewmodel.PostPraiseResponse

fun StraitCircleViewModel.deleteContentComment(contentId: String, type: String): LiveData<ApiResult<PostPraiseResponse>> =
    requestFlow {
        val params = ParamMerger.merge(BaseParam(), hashMapOf<String, Any>("contentId" to contentId, "type" to type))
        apiService.deleteContent(params)
    }.asLiveData()
