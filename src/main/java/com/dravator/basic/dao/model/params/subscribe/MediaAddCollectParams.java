/*
 * Parameters for collecting a media (subscription) content item or removing it from the
 * collection: the content id, the owning media's id and optionally the user id. The API reads the
 * content id back to update the local collect state. getMap adds contentId, mediaId, and userId
 * when one was set, to the map the parent builds; empty values are left out. The Parcel data
 * carries contentId and mediaId in that order after the parent's data, and the Parcel constructor
 * reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MediaAddCollectParams extends BaseParam {

    private String contentId;
    private String mediaId;

    public MediaAddCollectParams() {
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(contentId)) {
            map.put("contentId", contentId);
        }
        if (!TextUtils.isEmpty(mediaId)) {
            map.put("mediaId", mediaId);
        }
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.mediaId);
    }

    public MediaAddCollectParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.mediaId = in.readString();
    }

    public static final Creator<MediaAddCollectParams> CREATOR = new Creator<MediaAddCollectParams>() {
        @Override
        public MediaAddCollectParams createFromParcel(Parcel source) {
            return new MediaAddCollectParams(source);
        }

        @Override
        public MediaAddCollectParams[] newArray(int size) {
            return new MediaAddCollectParams[size];
        }
    };
}
