/*
 * Parameters for checking or querying the result of a payment; only the shared base parameters are
 * sent. It adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class CheckPayResultParams extends BaseParam {

    public CheckPayResultParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public CheckPayResultParams(Parcel in) {
        super(in);
    }

    public static final Creator<CheckPayResultParams> CREATOR = new Creator<CheckPayResultParams>() {
        @Override
        public CheckPayResultParams createFromParcel(Parcel source) {
            return new CheckPayResultParams(source);
        }

        @Override
        public CheckPayResultParams[] newArray(int size) {
            return new CheckPayResultParams[size];
        }
    };
}
