/*
 * Parameters for reporting that the app was opened; only the shared base parameters are sent. It
 * adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class OpenAppParams extends BaseParam {

    public OpenAppParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public OpenAppParams(Parcel in) {
        super(in);
    }

    public static final Creator<OpenAppParams> CREATOR = new Creator<OpenAppParams>() {
        @Override
        public OpenAppParams createFromParcel(Parcel source) {
            return new OpenAppParams(source);
        }

        @Override
        public OpenAppParams[] newArray(int size) {
            return new OpenAppParams[size];
        }
    };
}
