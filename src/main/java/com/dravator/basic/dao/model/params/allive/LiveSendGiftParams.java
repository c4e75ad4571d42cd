/*
 * Request parameters for sending a gift in a live. Its callers only pass it on or turn it into a
 * map with getMapNotNull and set nothing of their own, so it carries BaseParam's common values in
 * its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveSendGiftParams extends BaseParam {


    public LiveSendGiftParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public LiveSendGiftParams(Parcel in) {
        super(in);
    }

    public static final Creator<LiveSendGiftParams> CREATOR = new Creator<LiveSendGiftParams>() {
        @Override
        public LiveSendGiftParams createFromParcel(Parcel source) {
            return new LiveSendGiftParams(source);
        }

        @Override
        public LiveSendGiftParams[] newArray(int size) {
            return new LiveSendGiftParams[size];
        }
    };
}
