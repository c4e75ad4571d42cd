/*
 * Request parameters for a viewer joining the audio and video room of a live: BaseParam's common
 * values and contentId, the live joined, in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class FansJoinAVRoomParams extends BaseParam {

    public String contentId;

    public FansJoinAVRoomParams() {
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

    public FansJoinAVRoomParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
    }

    public static final Creator<FansJoinAVRoomParams> CREATOR = new Creator<FansJoinAVRoomParams>() {
        @Override
        public FansJoinAVRoomParams createFromParcel(Parcel source) {
            return new FansJoinAVRoomParams(source);
        }

        @Override
        public FansJoinAVRoomParams[] newArray(int size) {
            return new FansJoinAVRoomParams[size];
        }
    };
}
