/*
 * Request parameters for joining a PK (anchor versus anchor) session. Its callers only pass it on
 * or turn it into a map with getMapNotNull and set nothing of their own, so it carries BaseParam's
 * common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PKIntoParams extends BaseParam {


    public PKIntoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public PKIntoParams(Parcel in) {
        super(in);
    }

    public static final Creator<PKIntoParams> CREATOR = new Creator<PKIntoParams>() {
        @Override
        public PKIntoParams createFromParcel(Parcel source) {
            return new PKIntoParams(source);
        }

        @Override
        public PKIntoParams[] newArray(int size) {
            return new PKIntoParams[size];
        }
    };
}
