/*
 * Request parameters for selecting a shop item to show in a live. Its callers only pass it on or
 * turn it into a map with getMapNotNull and set nothing of their own, so it carries BaseParam's
 * common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class SelectingShopParams extends BaseParam {


    public SelectingShopParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public SelectingShopParams(Parcel in) {
        super(in);
    }

    public static final Creator<SelectingShopParams> CREATOR = new Creator<SelectingShopParams>() {
        @Override
        public SelectingShopParams createFromParcel(Parcel source) {
            return new SelectingShopParams(source);
        }

        @Override
        public SelectingShopParams[] newArray(int size) {
            return new SelectingShopParams[size];
        }
    };
}
