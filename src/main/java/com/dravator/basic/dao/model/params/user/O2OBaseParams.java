/*
 * Parameters for requesting an O2O (online-to-offline service) token for the signed-in user. Only
 * the shared base parameters are needed; they carry the user's id. It adds nothing to the Parcel
 * data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class O2OBaseParams extends BaseParam {

    public O2OBaseParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public O2OBaseParams(Parcel in) {
        super(in);
    }

    public static final Creator<O2OBaseParams> CREATOR = new Creator<O2OBaseParams>() {
        @Override
        public O2OBaseParams createFromParcel(Parcel source) {
            return new O2OBaseParams(source);
        }

        @Override
        public O2OBaseParams[] newArray(int size) {
            return new O2OBaseParams[size];
        }
    };
}
