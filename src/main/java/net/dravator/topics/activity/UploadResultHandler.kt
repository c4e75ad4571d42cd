/*
 * Follows the media upload of the new-post screen: while it runs the loading dialog shows; when
 * it succeeds the post is submitted with the ids of the media that were already on the server
 * followed by the ids the upload returned, comma-joined; when it fails the error is shown and the
 * dialog closed, so the draft stays for another try. The upload's ids are the comma-joined id of
 * the reply (UploadFileResponse).
 */
package net.dravator.topics.activity

import androidx.lifecycle.Observer
import com.dravator.basic.dao.model.response.strait.UploadFileResponse
import state.RequestState

class UploadResultHandler(
    private val activity: CreateDynamicsActivity,
    private val uploadedIds: String
) : Observer<RequestState> {

    override fun onChanged(value: RequestState) {
        when (value) {
            RequestState.Loading -> activity.showLoading()
            is RequestState.Success -> {
                val newIds = (value.data as UploadFileResponse).id.orEmpty().split(",")
                val all = (uploadedIds.split(",") + newIds).map { it.trim() }.filter { it.isNotEmpty() }
                activity.submitDynamic(all.joinToString(","))
            }
            is RequestState.Error -> {
                value.handleError()
                activity.dismissLoading()
            }
        }
    }
}
