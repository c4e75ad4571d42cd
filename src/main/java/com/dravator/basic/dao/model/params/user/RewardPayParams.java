/*
 * Parameters for paying a reward, by payment channel or from the wallet; only the shared base
 * parameters are sent. It adds nothing to the Parcel data, so the parent's Parcel support carries
 * it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class RewardPayParams extends BaseParam {

    public RewardPayParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public RewardPayParams(Parcel in) {
        super(in);
    }

    public static final Creator<RewardPayParams> CREATOR = new Creator<RewardPayParams>() {
        @Override
        public RewardPayParams createFromParcel(Parcel source) {
            return new RewardPayParams(source);
        }

        @Override
        public RewardPayParams[] newArray(int size) {
            return new RewardPayParams[size];
        }
    };
}
