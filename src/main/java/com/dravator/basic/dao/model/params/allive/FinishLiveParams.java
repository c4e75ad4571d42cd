/*
 * Request parameters for ending a live and reading its closing statistics. Its callers only pass it
 * on or turn it into a map with getMapNotNull and set nothing of their own, so it carries
 * BaseParam's common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class FinishLiveParams extends BaseParam {


    public FinishLiveParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public FinishLiveParams(Parcel in) {
        super(in);
    }

    public static final Creator<FinishLiveParams> CREATOR = new Creator<FinishLiveParams>() {
        @Override
        public FinishLiveParams createFromParcel(Parcel source) {
            return new FinishLiveParams(source);
        }

        @Override
        public FinishLiveParams[] newArray(int size) {
            return new FinishLiveParams[size];
        }
    };
}
