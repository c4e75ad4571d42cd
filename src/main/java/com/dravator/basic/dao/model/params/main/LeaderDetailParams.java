/*
 * Parameters for loading a leader's profile detail; only the shared base parameters are sent. It
 * adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class LeaderDetailParams extends BaseParam {

    public LeaderDetailParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public LeaderDetailParams(Parcel in) {
        super(in);
    }

    public static final Creator<LeaderDetailParams> CREATOR = new Creator<LeaderDetailParams>() {
        @Override
        public LeaderDetailParams createFromParcel(Parcel source) {
            return new LeaderDetailParams(source);
        }

        @Override
        public LeaderDetailParams[] newArray(int size) {
            return new LeaderDetailParams[size];
        }
    };
}
