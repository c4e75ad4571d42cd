/*
 * Request parameters for the viewers online in a live. Its callers only pass it on or turn it into
 * a map with getMapNotNull and set nothing of their own, so it carries BaseParam's common values in
 * its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class OnlineFansParams extends BaseParam {


    public OnlineFansParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public OnlineFansParams(Parcel in) {
        super(in);
    }

    public static final Creator<OnlineFansParams> CREATOR = new Creator<OnlineFansParams>() {
        @Override
        public OnlineFansParams createFromParcel(Parcel source) {
            return new OnlineFansParams(source);
        }

        @Override
        public OnlineFansParams[] newArray(int size) {
            return new OnlineFansParams[size];
        }
    };
}
