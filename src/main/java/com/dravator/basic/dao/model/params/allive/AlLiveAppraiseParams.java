/*
 * Request parameters for following or unfollowing the media account behind a live. getMap adds the
 * media id to the parent's map; the repository also uses the id to update the local follow table.
 * It is parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class AlLiveAppraiseParams extends BaseParam {

    private String mediaId;

    public AlLiveAppraiseParams() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(mediaId)) {
            map.put("mediaId", mediaId);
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
        dest.writeString(this.mediaId);
    }

    public AlLiveAppraiseParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
    }

    public static final Creator<AlLiveAppraiseParams> CREATOR = new Creator<AlLiveAppraiseParams>() {
        @Override
        public AlLiveAppraiseParams createFromParcel(Parcel source) {
            return new AlLiveAppraiseParams(source);
        }

        @Override
        public AlLiveAppraiseParams[] newArray(int size) {
            return new AlLiveAppraiseParams[size];
        }
    };
}
