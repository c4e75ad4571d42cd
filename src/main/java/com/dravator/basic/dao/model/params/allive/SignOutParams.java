/*
 * Request parameters for leaving a live room. Its callers only pass it on or turn it into a map
 * with getMapNotNull and set nothing of their own, so it carries BaseParam's common values in its
 * map and parcel.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class SignOutParams extends BaseParam {


    public SignOutParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public SignOutParams(Parcel in) {
        super(in);
    }

    public static final Creator<SignOutParams> CREATOR = new Creator<SignOutParams>() {
        @Override
        public SignOutParams createFromParcel(Parcel source) {
            return new SignOutParams(source);
        }

        @Override
        public SignOutParams[] newArray(int size) {
            return new SignOutParams[size];
        }
    };
}
