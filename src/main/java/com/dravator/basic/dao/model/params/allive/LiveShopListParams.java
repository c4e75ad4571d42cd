/*
 * Request parameters for the shop items of a live, or of the user. Its callers only pass it on or
 * turn it into a map with getMapNotNull and set nothing of their own, so it carries BaseParam's
 * common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveShopListParams extends BaseParam {


    public LiveShopListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public LiveShopListParams(Parcel in) {
        super(in);
    }

    public static final Creator<LiveShopListParams> CREATOR = new Creator<LiveShopListParams>() {
        @Override
        public LiveShopListParams createFromParcel(Parcel source) {
            return new LiveShopListParams(source);
        }

        @Override
        public LiveShopListParams[] newArray(int size) {
            return new LiveShopListParams[size];
        }
    };
}
