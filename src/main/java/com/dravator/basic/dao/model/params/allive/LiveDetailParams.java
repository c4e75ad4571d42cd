/*
 * Request parameters for the detail of one live, also used to refresh its push address. Its callers
 * only pass it on or turn it into a map with getMapNotNull and set nothing of their own, so it
 * carries BaseParam's common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveDetailParams extends BaseParam {


    public LiveDetailParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public LiveDetailParams(Parcel in) {
        super(in);
    }

    public static final Creator<LiveDetailParams> CREATOR = new Creator<LiveDetailParams>() {
        @Override
        public LiveDetailParams createFromParcel(Parcel source) {
            return new LiveDetailParams(source);
        }

        @Override
        public LiveDetailParams[] newArray(int size) {
            return new LiveDetailParams[size];
        }
    };
}
