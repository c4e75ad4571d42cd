/*
 * Request parameters for creating the audio and video room of a live. Its callers only pass it on
 * or turn it into a map with getMapNotNull and set nothing of their own, so it carries BaseParam's
 * common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CreateAVRoomParams extends BaseParam {


    public CreateAVRoomParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public CreateAVRoomParams(Parcel in) {
        super(in);
    }

    public static final Creator<CreateAVRoomParams> CREATOR = new Creator<CreateAVRoomParams>() {
        @Override
        public CreateAVRoomParams createFromParcel(Parcel source) {
            return new CreateAVRoomParams(source);
        }

        @Override
        public CreateAVRoomParams[] newArray(int size) {
            return new CreateAVRoomParams[size];
        }
    };
}
