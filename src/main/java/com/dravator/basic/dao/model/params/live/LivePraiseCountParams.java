/*
 * Request parameters for the praise and visit statistics of a live event. Its callers only pass it
 * on or turn it into a map with getMapNotNull and set nothing of their own, so it carries
 * BaseParam's common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LivePraiseCountParams extends BaseParam {


    public LivePraiseCountParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public LivePraiseCountParams(Parcel in) {
        super(in);
    }

    public static final Creator<LivePraiseCountParams> CREATOR = new Creator<LivePraiseCountParams>() {
        @Override
        public LivePraiseCountParams createFromParcel(Parcel source) {
            return new LivePraiseCountParams(source);
        }

        @Override
        public LivePraiseCountParams[] newArray(int size) {
            return new LivePraiseCountParams[size];
        }
    };
}
