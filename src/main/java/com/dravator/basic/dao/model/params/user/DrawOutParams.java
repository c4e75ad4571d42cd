/*
 * Parameters for withdrawing money from the account; only the shared base parameters are sent. It
 * adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class DrawOutParams extends BaseParam {

    public DrawOutParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public DrawOutParams(Parcel in) {
        super(in);
    }

    public static final Creator<DrawOutParams> CREATOR = new Creator<DrawOutParams>() {
        @Override
        public DrawOutParams createFromParcel(Parcel source) {
            return new DrawOutParams(source);
        }

        @Override
        public DrawOutParams[] newArray(int size) {
            return new DrawOutParams[size];
        }
    };
}
