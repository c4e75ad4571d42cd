/*
 * The reply of the request for the address of the O2O (local services) page of a logged-in user:
 * the address to open. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class O2OUrlData extends BaseResponse {

    private String url;

    public O2OUrlData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected O2OUrlData(Parcel in) {
        super(in);
        this.url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.url);
    }

    public static final Creator<O2OUrlData> CREATOR = new Creator<O2OUrlData>() {
        @Override
        public O2OUrlData createFromParcel(Parcel source) {
            return new O2OUrlData(source);
        }

        @Override
        public O2OUrlData[] newArray(int size) {
            return new O2OUrlData[size];
        }
    };
}
