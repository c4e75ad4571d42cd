/*
 * Request parameters for the gift and reward configuration of a live event. Its callers only pass
 * it on or turn it into a map with getMapNotNull and set nothing of their own, so it carries
 * BaseParam's common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveIdParam extends BaseParam {


    public LiveIdParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public LiveIdParam(Parcel in) {
        super(in);
    }

    public static final Creator<LiveIdParam> CREATOR = new Creator<LiveIdParam>() {
        @Override
        public LiveIdParam createFromParcel(Parcel source) {
            return new LiveIdParam(source);
        }

        @Override
        public LiveIdParam[] newArray(int size) {
            return new LiveIdParam[size];
        }
    };
}
