/*
 * Requests of the new-post screen: uploading the post's pictures or video (the repository's
 * multipart upload under the plate code) and publishing the post, new or edited (one endpoint;
 * an id marks an edit). Each call returns a new LiveData that, once observed, runs the request on
 * the IO dispatcher and emits Loading, then Success with the reply or Error with the server's
 * message (or the exception when the call failed).
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.api3.PostRepository
import com.dravator.basic.common.base.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import state.RequestState

class CacheMonitor : ViewModel() {

    private val repository by lazy { PostRepository() }

    fun uploadFiles(paths: List<String>, plateCode: String): LiveData<RequestState> =
        request { repository.uploadFiles(paths, plateCode) }

    /** id null publishes a new post; fileId is the comma-joined server file IDs ("" for text only). */
    fun editArticle(
        id: String?,
        plateCode: String?,
        topicIds: String?,
        title: String?,
        content: String,
        fileId: String = ""
    ): LiveData<RequestState> =
        request { repository.publishPost(id, plateCode, topicIds, title, content, null, fileId) }

    private fun request(call: suspend () -> BaseResponse): LiveData<RequestState> =
        liveData(Dispatchers.IO) {
            emit(RequestState.Loading)
            val state = try {
                val reply = call()
                if (reply.isSuccess) RequestState.Success(reply) else RequestState.Error(reply.msg)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                RequestState.Error(null, e)
            }
            emit(state)
        }
}
