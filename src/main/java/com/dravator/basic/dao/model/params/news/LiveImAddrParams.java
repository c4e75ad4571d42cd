/*
 * Parameters for asking for the live chat (IM) server address; only the shared base parameters are
 * sent. It adds nothing to the Parcel data, so the parent's Parcel support carries it.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;

public class LiveImAddrParams extends BaseParam {

    public LiveImAddrParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public LiveImAddrParams(Parcel in) {
        super(in);
    }

    public static final Creator<LiveImAddrParams> CREATOR = new Creator<LiveImAddrParams>() {
        @Override
        public LiveImAddrParams createFromParcel(Parcel source) {
            return new LiveImAddrParams(source);
        }

        @Override
        public LiveImAddrParams[] newArray(int size) {
            return new LiveImAddrParams[size];
        }
    };
}
