/*
 * The result of downloading a file: whether it already existed, so that nothing was downloaded,
 * with the common status. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class DownloadResponse extends BaseResponse {

    private boolean exist;

    public DownloadResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected DownloadResponse(Parcel in) {
        super(in);
        this.exist = in.readByte() != 0;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public boolean isExist() {
        return exist;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.exist ? (byte) 1 : (byte) 0);
    }

    public static final Creator<DownloadResponse> CREATOR = new Creator<DownloadResponse>() {
        @Override
        public DownloadResponse createFromParcel(Parcel source) {
            return new DownloadResponse(source);
        }

        @Override
        public DownloadResponse[] newArray(int size) {
            return new DownloadResponse[size];
        }
    };
}
