/*
 * Request parameters for the anchors of followed accounts who are live now. Its callers only pass
 * it on or turn it into a map with getMapNotNull and set nothing of their own, so it carries
 * BaseParam's common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class WhoIsLivingParams extends BaseParam {


    public WhoIsLivingParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public WhoIsLivingParams(Parcel in) {
        super(in);
    }

    public static final Creator<WhoIsLivingParams> CREATOR = new Creator<WhoIsLivingParams>() {
        @Override
        public WhoIsLivingParams createFromParcel(Parcel source) {
            return new WhoIsLivingParams(source);
        }

        @Override
        public WhoIsLivingParams[] newArray(int size) {
            return new WhoIsLivingParams[size];
        }
    };
}
