/*
 * Follows the media upload of the new-post screen: while it runs the loading dialog shows; when
 * it succeeds the post is submitted with the ids of the media that were already on the server
 * followed by the ids the upload returned, comma-joined; when it fails the error is shown and the
 * dialog closed, so the draft stays for another try. The upload's ids are read from the success
 * data when it is a comma-joined String or a collection of ids; the reply type the data layer has
 * today (UploadFileResponse) carries none, in which case only the already-uploaded ids are sent
 * and a warning is logged.
 */
package net.dravator.topics.activity

import android.util.Log
import androidx.lifecycle.Observer
import state.RequestState

class UploadResultHandler(
    private val activity: CreateDynamicsActivity,
    private val uploadedIds: String
) : Observer<RequestState> {

    override fun onChanged(value: RequestState) {
        when (value) {
            RequestState.Loading -> activity.showLoading()
            is RequestState.Success -> {
                val newIds = idsOf(value.data)
                if (newIds.isEmpty()) {
                    Log.w(TAG, "upload reply carries no file ids: ${value.data}")
                }
                val all = (uploadedIds.split(",") + newIds).map { it.trim() }.filter { it.isNotEmpty() }
                activity.submitDynamic(all.joinToString(","))
            }
            is RequestState.Error -> {
                value.handleError()
                activity.dismissLoading()
            }
        }
    }

    private fun idsOf(data: Any?): List<String> = when (data) {
        is CharSequence -> data.split(",")
        is Collection<*> -> data.filterNotNull().map { it.toString() }
        else -> emptyList()
    }

    companion object {
        private const val TAG = "UploadResultHandler"
    }
}
