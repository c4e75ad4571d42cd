/*
 * Request parameters for the comments of a live playback: contentId names the live; getMap adds
 * it to BaseParam's common values, and it is parceled after them.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PlayBackCommentParams extends BaseParam {

    public String contentId;


    public PlayBackCommentParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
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
    }

    public PlayBackCommentParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
    }

    public static final Creator<PlayBackCommentParams> CREATOR = new Creator<PlayBackCommentParams>() {
        @Override
        public PlayBackCommentParams createFromParcel(Parcel source) {
            return new PlayBackCommentParams(source);
        }

        @Override
        public PlayBackCommentParams[] newArray(int size) {
            return new PlayBackCommentParams[size];
        }
    };
}
