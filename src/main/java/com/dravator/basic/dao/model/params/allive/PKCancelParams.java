/*
 * Request parameters for cancelling a PK (anchor versus anchor) invitation. Its callers only pass
 * it on or turn it into a map with getMapNotNull and set nothing of their own, so it carries
 * BaseParam's common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PKCancelParams extends BaseParam {


    public PKCancelParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public PKCancelParams(Parcel in) {
        super(in);
    }

    public static final Creator<PKCancelParams> CREATOR = new Creator<PKCancelParams>() {
        @Override
        public PKCancelParams createFromParcel(Parcel source) {
            return new PKCancelParams(source);
        }

        @Override
        public PKCancelParams[] newArray(int size) {
            return new PKCancelParams[size];
        }
    };
}
