/*
 * Request parameters for the signature that signs the user in to the live SDK. Its callers only
 * pass it on or turn it into a map with getMapNotNull and set nothing of their own, so it carries
 * BaseParam's common values in its map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class AlLiveGetUserSigParams extends BaseParam {


    public AlLiveGetUserSigParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public AlLiveGetUserSigParams(Parcel in) {
        super(in);
    }

    public static final Creator<AlLiveGetUserSigParams> CREATOR = new Creator<AlLiveGetUserSigParams>() {
        @Override
        public AlLiveGetUserSigParams createFromParcel(Parcel source) {
            return new AlLiveGetUserSigParams(source);
        }

        @Override
        public AlLiveGetUserSigParams[] newArray(int size) {
            return new AlLiveGetUserSigParams[size];
        }
    };
}
