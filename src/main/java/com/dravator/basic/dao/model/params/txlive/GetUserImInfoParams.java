/*
 * Request parameters for the user's chat (IM) account information. Its callers only pass it on or
 * turn it into a map with getMapNotNull and set nothing of their own, so it carries BaseParam's
 * common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.txlive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetUserImInfoParams extends BaseParam {


    public GetUserImInfoParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public GetUserImInfoParams(Parcel in) {
        super(in);
    }

    public static final Creator<GetUserImInfoParams> CREATOR = new Creator<GetUserImInfoParams>() {
        @Override
        public GetUserImInfoParams createFromParcel(Parcel source) {
            return new GetUserImInfoParams(source);
        }

        @Override
        public GetUserImInfoParams[] newArray(int size) {
            return new GetUserImInfoParams[size];
        }
    };
}
