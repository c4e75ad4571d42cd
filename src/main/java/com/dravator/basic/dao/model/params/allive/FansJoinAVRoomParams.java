/*
 * Request parameters for a viewer joining the audio and video room of a live. Its callers only pass
 * it on or turn it into a map with getMapNotNull and set nothing of their own, so it carries
 * BaseParam's common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class FansJoinAVRoomParams extends BaseParam {


    public FansJoinAVRoomParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public FansJoinAVRoomParams(Parcel in) {
        super(in);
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
