/*
 * Request parameters that log a visit to a live event and raise its read count. Its callers only
 * pass it on or turn it into a map with getMapNotNull and set nothing of their own, so it carries
 * BaseParam's common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddVisitCountParams extends BaseParam {


    public AddVisitCountParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public AddVisitCountParams(Parcel in) {
        super(in);
    }

    public static final Creator<AddVisitCountParams> CREATOR = new Creator<AddVisitCountParams>() {
        @Override
        public AddVisitCountParams createFromParcel(Parcel source) {
            return new AddVisitCountParams(source);
        }

        @Override
        public AddVisitCountParams[] newArray(int size) {
            return new AddVisitCountParams[size];
        }
    };
}
