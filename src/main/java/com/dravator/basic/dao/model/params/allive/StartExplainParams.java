/*
 * Request parameters for starting or stopping the explanation of a shop item in a live. Its callers
 * only pass it on or turn it into a map with getMapNotNull and set nothing of their own, so it
 * carries BaseParam's common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class StartExplainParams extends BaseParam {


    public StartExplainParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public StartExplainParams(Parcel in) {
        super(in);
    }

    public static final Creator<StartExplainParams> CREATOR = new Creator<StartExplainParams>() {
        @Override
        public StartExplainParams createFromParcel(Parcel source) {
            return new StartExplainParams(source);
        }

        @Override
        public StartExplainParams[] newArray(int size) {
            return new StartExplainParams[size];
        }
    };
}
