/*
 * One tile of the media grid of the new-post screen: a picture or video picked from the gallery
 * (localMedia, with its media type) or one already on the server (with its id), or, with
 * mediaType 0 and no media, the "+" tile that opens the picker. path is the local path of the
 * picked media, empty for the "+" tile.
 */
package com.dravator.basic.dao.model.response.strait

import com.dravator.luck.picture.lib.entity.LocalMedia

data class SelectedMediaData(
    var mediaType: Int = 0,
    var localMedia: LocalMedia? = null,
    var id: String? = null
) {
    /**
     * True for the "+" tile, which carries no media.
     */
    val isAddBtn: Boolean
        get() = localMedia == null && id == null

    val path: String
        get() = localMedia?.path ?: ""
}
