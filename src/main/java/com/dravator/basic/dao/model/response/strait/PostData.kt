/*
 * One post of the community circle: id, the writer (userId, userName, userImg), title, text,
 * address, time, the topics it is tagged with, its pictures or video (files), the review state
 * (1 pending) with the reason for a rejection, whether comments are open (isOpenComment 1) and the
 * share, comment and praise counts, which the screens update in place. itemType tells the post
 * list which row to use: 0 text only, 1 one picture, 2 several pictures, 3 a video. Gson fills it
 * from JSON; screens build an empty one or one with only an id, and pass it in Intents and
 * Bundles, so it is Parcelable: the Parcel constructor reads the fields in the order writeToParcel
 * writes them.
 */
package com.dravator.basic.dao.model.response.strait

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class PostData(
    var id: String = "",
    var userId: String? = null,
    var userName: String? = null,
    var userImg: String? = null,
    var title: String? = null,
    var content: String? = null,
    var address: String? = null,
    var createtime: String? = null,
    var topicIdAndName: List<PostTopicData>? = null,
    var files: List<PostFileData>? = null,
    var state: Int = 0,
    var reason: String? = null,
    var isOpenComment: Int = 0,
    var shareCount: Int = 0,
    var commentCount: Int = 0,
    var praiseCount: Int = 0
) : MultiItemEntity, Parcelable {

    /**
     * 0 without files, 3 when any file is a video, 1 for one picture and 2 for several.
     */
    override val itemType: Int
        get() {
            val list = files
            return when {
                list.isNullOrEmpty() -> 0
                list.any { it.fileType != 1 } -> 3
                list.size == 1 -> 1
                else -> 2
            }
        }

    constructor(parcel: Parcel) : this(
        id = parcel.readString() ?: "",
        userId = parcel.readString(),
        userName = parcel.readString(),
        userImg = parcel.readString(),
        title = parcel.readString(),
        content = parcel.readString(),
        address = parcel.readString(),
        createtime = parcel.readString(),
        topicIdAndName = parcel.createTypedArrayList(PostTopicData.CREATOR),
        files = parcel.createTypedArrayList(PostFileData.CREATOR),
        state = parcel.readInt(),
        reason = parcel.readString(),
        isOpenComment = parcel.readInt(),
        shareCount = parcel.readInt(),
        commentCount = parcel.readInt(),
        praiseCount = parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(userId)
        dest.writeString(userName)
        dest.writeString(userImg)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(address)
        dest.writeString(createtime)
        dest.writeTypedList(topicIdAndName)
        dest.writeTypedList(files)
        dest.writeInt(state)
        dest.writeString(reason)
        dest.writeInt(isOpenComment)
        dest.writeInt(shareCount)
        dest.writeInt(commentCount)
        dest.writeInt(praiseCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PostData> {
        override fun createFromParcel(parcel: Parcel): PostData = PostData(parcel)

        override fun newArray(size: Int): Array<PostData?> = arrayOfNulls(size)
    }
}
