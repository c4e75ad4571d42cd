/*
 * Request parameters for sending a gift during a PK (anchor versus anchor) session. Its callers
 * only pass it on or turn it into a map with getMapNotNull and set nothing of their own, so it
 * carries BaseParam's common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PKLiveSendGiftParams extends BaseParam {


    public PKLiveSendGiftParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public PKLiveSendGiftParams(Parcel in) {
        super(in);
    }

    public static final Creator<PKLiveSendGiftParams> CREATOR = new Creator<PKLiveSendGiftParams>() {
        @Override
        public PKLiveSendGiftParams createFromParcel(Parcel source) {
            return new PKLiveSendGiftParams(source);
        }

        @Override
        public PKLiveSendGiftParams[] newArray(int size) {
            return new PKLiveSendGiftParams[size];
        }
    };
}
