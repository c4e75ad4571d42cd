/*
 * Request parameters for the gift records of a live. Its callers only pass it on or turn it into a
 * map with getMapNotNull and set nothing of their own, so it carries BaseParam's common values in
 * its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveGiftRecordParams extends BaseParam {


    public LiveGiftRecordParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public LiveGiftRecordParams(Parcel in) {
        super(in);
    }

    public static final Creator<LiveGiftRecordParams> CREATOR = new Creator<LiveGiftRecordParams>() {
        @Override
        public LiveGiftRecordParams createFromParcel(Parcel source) {
            return new LiveGiftRecordParams(source);
        }

        @Override
        public LiveGiftRecordParams[] newArray(int size) {
            return new LiveGiftRecordParams[size];
        }
    };
}
