/*
 * Request parameters for the chat server address of a live. Its callers only pass it on or turn it
 * into a map with getMapNotNull and set nothing of their own, so it carries BaseParam's common
 * values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetImAddrParams extends BaseParam {


    public GetImAddrParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public GetImAddrParams(Parcel in) {
        super(in);
    }

    public static final Creator<GetImAddrParams> CREATOR = new Creator<GetImAddrParams>() {
        @Override
        public GetImAddrParams createFromParcel(Parcel source) {
            return new GetImAddrParams(source);
        }

        @Override
        public GetImAddrParams[] newArray(int size) {
            return new GetImAddrParams[size];
        }
    };
}
