/*
 * Request parameters for the state of the audio and video room of a live: BaseParam's common values
 * and contentId, the live asked, in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class RoomLiveINfoParams extends BaseParam {

    public String contentId;

    public RoomLiveINfoParams() {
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

    public RoomLiveINfoParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
    }

    public static final Creator<RoomLiveINfoParams> CREATOR = new Creator<RoomLiveINfoParams>() {
        @Override
        public RoomLiveINfoParams createFromParcel(Parcel source) {
            return new RoomLiveINfoParams(source);
        }

        @Override
        public RoomLiveINfoParams[] newArray(int size) {
            return new RoomLiveINfoParams[size];
        }
    };
}
