/*
 * Request parameters for the list of news tips (bursts) the user submitted. Its callers only pass
 * it on or turn it into a map with getMapNotNull and set nothing of their own, so it carries
 * BaseParam's common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.burst;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class MyBurstParams extends BaseParam {


    public MyBurstParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public MyBurstParams(Parcel in) {
        super(in);
    }

    public static final Creator<MyBurstParams> CREATOR = new Creator<MyBurstParams>() {
        @Override
        public MyBurstParams createFromParcel(Parcel source) {
            return new MyBurstParams(source);
        }

        @Override
        public MyBurstParams[] newArray(int size) {
            return new MyBurstParams[size];
        }
    };
}
