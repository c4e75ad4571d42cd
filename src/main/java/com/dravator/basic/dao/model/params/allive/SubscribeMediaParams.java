/*
 * Request parameters for the media accounts the user follows. Its callers only pass it on or turn
 * it into a map with getMapNotNull and set nothing of their own, so it carries BaseParam's common
 * values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class SubscribeMediaParams extends BaseParam {


    public SubscribeMediaParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public SubscribeMediaParams(Parcel in) {
        super(in);
    }

    public static final Creator<SubscribeMediaParams> CREATOR = new Creator<SubscribeMediaParams>() {
        @Override
        public SubscribeMediaParams createFromParcel(Parcel source) {
            return new SubscribeMediaParams(source);
        }

        @Override
        public SubscribeMediaParams[] newArray(int size) {
            return new SubscribeMediaParams[size];
        }
    };
}
