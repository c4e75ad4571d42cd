/*
 * Request parameters for checking whether the user may start a live. Its callers only pass it on or
 * turn it into a map with getMapNotNull and set nothing of their own, so it carries BaseParam's
 * common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ALCanLiveParams extends BaseParam {


    public ALCanLiveParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public ALCanLiveParams(Parcel in) {
        super(in);
    }

    public static final Creator<ALCanLiveParams> CREATOR = new Creator<ALCanLiveParams>() {
        @Override
        public ALCanLiveParams createFromParcel(Parcel source) {
            return new ALCanLiveParams(source);
        }

        @Override
        public ALCanLiveParams[] newArray(int size) {
            return new ALCanLiveParams[size];
        }
    };
}
