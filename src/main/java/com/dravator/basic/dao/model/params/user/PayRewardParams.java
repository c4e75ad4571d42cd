/*
 * Parameters for reading the appreciation (reward) information; only the shared base parameters
 * are sent. It adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class PayRewardParams extends BaseParam {

    public PayRewardParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public PayRewardParams(Parcel in) {
        super(in);
    }

    public static final Creator<PayRewardParams> CREATOR = new Creator<PayRewardParams>() {
        @Override
        public PayRewardParams createFromParcel(Parcel source) {
            return new PayRewardParams(source);
        }

        @Override
        public PayRewardParams[] newArray(int size) {
            return new PayRewardParams[size];
        }
    };
}
