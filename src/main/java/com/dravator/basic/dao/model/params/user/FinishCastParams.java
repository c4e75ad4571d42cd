/*
 * Parameters for ending a reporter's live broadcast; only the shared base parameters are sent. It
 * adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class FinishCastParams extends BaseParam {

    public FinishCastParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public FinishCastParams(Parcel in) {
        super(in);
    }

    public static final Creator<FinishCastParams> CREATOR = new Creator<FinishCastParams>() {
        @Override
        public FinishCastParams createFromParcel(Parcel source) {
            return new FinishCastParams(source);
        }

        @Override
        public FinishCastParams[] newArray(int size) {
            return new FinishCastParams[size];
        }
    };
}
