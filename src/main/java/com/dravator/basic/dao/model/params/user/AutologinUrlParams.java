/*
 * Parameters for requesting an auto-login URL for the signed-in user; only the shared base
 * parameters are sent. It adds nothing to the Parcel data, so the parent's Parcel support carries
 * it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class AutologinUrlParams extends BaseParam {

    public AutologinUrlParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public AutologinUrlParams(Parcel in) {
        super(in);
    }

    public static final Creator<AutologinUrlParams> CREATOR = new Creator<AutologinUrlParams>() {
        @Override
        public AutologinUrlParams createFromParcel(Parcel source) {
            return new AutologinUrlParams(source);
        }

        @Override
        public AutologinUrlParams[] newArray(int size) {
            return new AutologinUrlParams[size];
        }
    };
}
