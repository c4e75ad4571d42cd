/*
 * Request parameters for ending a PK (anchor versus anchor) session. Its callers only pass it on or
 * turn it into a map with getMapNotNull and set nothing of their own, so it carries BaseParam's
 * common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PKEndParams extends BaseParam {


    public PKEndParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public PKEndParams(Parcel in) {
        super(in);
    }

    public static final Creator<PKEndParams> CREATOR = new Creator<PKEndParams>() {
        @Override
        public PKEndParams createFromParcel(Parcel source) {
            return new PKEndParams(source);
        }

        @Override
        public PKEndParams[] newArray(int size) {
            return new PKEndParams[size];
        }
    };
}
