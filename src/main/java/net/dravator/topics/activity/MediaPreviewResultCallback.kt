/*
 * Takes the result of the media preview opened from the new-post grid. The preview returns
 * RESULT_OK with the paths still kept under "MEDIA_LIST" (the key it was opened with) when the
 * user deleted media there; the grid then keeps only those media, in their order, and gets its
 * "+" tile back when it holds no video and fewer than MAX_SELECT_IMG_NUM pictures. Any other
 * result leaves the grid as it is.
 */
package net.dravator.topics.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.dao.model.response.strait.SelectedMediaData
import com.dravator.luck.picture.lib.config.PictureMimeType
import media.SelectedMediaAdapter

class MediaPreviewResultCallback(
    private val adapter: BaseQuickAdapter<*, *>
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val kept = result.data?.getStringArrayListExtra(KEY_MEDIA_LIST) ?: return
        val mediaAdapter = adapter as? SelectedMediaAdapter ?: return
        val remaining = mediaAdapter.data.filter { !it.isAddBtn && kept.contains(it.path) }.toMutableList()
        val hasVideo = remaining.any { it.mediaType == PictureMimeType.ofVideo() }
        if (!hasVideo && remaining.size < CreateDynamicsActivity.MAX_SELECT_IMG_NUM) {
            remaining.add(SelectedMediaData(mediaType = 0))
        }
        mediaAdapter.setChooseImageList(remaining)
    }

    companion object {
        const val KEY_MEDIA_LIST = "MEDIA_LIST"
    }
}
