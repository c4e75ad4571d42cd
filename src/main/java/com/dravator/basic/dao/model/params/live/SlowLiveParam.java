/*
 * Request parameters for the real stream address of a slow (preview) live. Its callers only pass it
 * on or turn it into a map with getMapNotNull and set nothing of their own, so it carries
 * BaseParam's common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class SlowLiveParam extends BaseParam {


    public SlowLiveParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public SlowLiveParam(Parcel in) {
        super(in);
    }

    public static final Creator<SlowLiveParam> CREATOR = new Creator<SlowLiveParam>() {
        @Override
        public SlowLiveParam createFromParcel(Parcel source) {
            return new SlowLiveParam(source);
        }

        @Override
        public SlowLiveParam[] newArray(int size) {
            return new SlowLiveParam[size];
        }
    };
}
