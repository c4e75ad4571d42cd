/*
 * Parameters for reporting the app's first installation to the statistics service; only the shared
 * base parameters (device id, platform, version, site) are sent. It adds nothing to the Parcel
 * data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class FirstInstallationParams extends BaseParam {

    public FirstInstallationParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public FirstInstallationParams(Parcel in) {
        super(in);
    }

    public static final Creator<FirstInstallationParams> CREATOR = new Creator<FirstInstallationParams>() {
        @Override
        public FirstInstallationParams createFromParcel(Parcel source) {
            return new FirstInstallationParams(source);
        }

        @Override
        public FirstInstallationParams[] newArray(int size) {
            return new FirstInstallationParams[size];
        }
    };
}
