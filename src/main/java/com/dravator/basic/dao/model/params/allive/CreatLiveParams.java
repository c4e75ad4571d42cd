/*
 * Request parameters for creating a live. Its callers only pass it on or turn it into a map with
 * getMapNotNull and set nothing of their own, so it carries BaseParam's common values in its map
 * and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CreatLiveParams extends BaseParam {


    public CreatLiveParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public CreatLiveParams(Parcel in) {
        super(in);
    }

    public static final Creator<CreatLiveParams> CREATOR = new Creator<CreatLiveParams>() {
        @Override
        public CreatLiveParams createFromParcel(Parcel source) {
            return new CreatLiveParams(source);
        }

        @Override
        public CreatLiveParams[] newArray(int size) {
            return new CreatLiveParams[size];
        }
    };
}
