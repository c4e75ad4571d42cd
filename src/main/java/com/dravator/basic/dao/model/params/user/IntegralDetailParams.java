/*
 * Parameters for the integral (points) detail list; only the shared base parameters are sent. It
 * adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class IntegralDetailParams extends BaseParam {

    public IntegralDetailParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public IntegralDetailParams(Parcel in) {
        super(in);
    }

    public static final Creator<IntegralDetailParams> CREATOR = new Creator<IntegralDetailParams>() {
        @Override
        public IntegralDetailParams createFromParcel(Parcel source) {
            return new IntegralDetailParams(source);
        }

        @Override
        public IntegralDetailParams[] newArray(int size) {
            return new IntegralDetailParams[size];
        }
    };
}
