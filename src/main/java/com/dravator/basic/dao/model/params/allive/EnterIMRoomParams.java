/*
 * Request parameters for entering the chat room of a live. Its callers only pass it on or turn it
 * into a map with getMapNotNull and set nothing of their own, so it carries BaseParam's common
 * values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class EnterIMRoomParams extends BaseParam {


    public EnterIMRoomParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public EnterIMRoomParams(Parcel in) {
        super(in);
    }

    public static final Creator<EnterIMRoomParams> CREATOR = new Creator<EnterIMRoomParams>() {
        @Override
        public EnterIMRoomParams createFromParcel(Parcel source) {
            return new EnterIMRoomParams(source);
        }

        @Override
        public EnterIMRoomParams[] newArray(int size) {
            return new EnterIMRoomParams[size];
        }
    };
}
