/*
 * Request body for the list of live events the user has booked. It is sent as the body as it is.
 * Its callers only pass it on or turn it into a map with getMapNotNull and set nothing of their
 * own, so it carries BaseParam's common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveNewListParam extends BaseParam {


    public LiveNewListParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public LiveNewListParam(Parcel in) {
        super(in);
    }

    public static final Creator<LiveNewListParam> CREATOR = new Creator<LiveNewListParam>() {
        @Override
        public LiveNewListParam createFromParcel(Parcel source) {
            return new LiveNewListParam(source);
        }

        @Override
        public LiveNewListParam[] newArray(int size) {
            return new LiveNewListParam[size];
        }
    };
}
