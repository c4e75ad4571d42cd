/*
 * The reply of the request for the points mall (DuiBa) login address: the base address the mall
 * opens with. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class DuiBaUrlData extends BaseResponse {

    private String baseUrl;

    public DuiBaUrlData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected DuiBaUrlData(Parcel in) {
        super(in);
        this.baseUrl = in.readString();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.baseUrl);
    }

    public static final Creator<DuiBaUrlData> CREATOR = new Creator<DuiBaUrlData>() {
        @Override
        public DuiBaUrlData createFromParcel(Parcel source) {
            return new DuiBaUrlData(source);
        }

        @Override
        public DuiBaUrlData[] newArray(int size) {
            return new DuiBaUrlData[size];
        }
    };
}
