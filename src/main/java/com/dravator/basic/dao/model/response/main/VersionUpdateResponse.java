/*
 * The version file of the site, as the version check reads it; only the common status is read.
 * Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class VersionUpdateResponse extends BaseResponse {


    public VersionUpdateResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected VersionUpdateResponse(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<VersionUpdateResponse> CREATOR = new Creator<VersionUpdateResponse>() {
        @Override
        public VersionUpdateResponse createFromParcel(Parcel source) {
            return new VersionUpdateResponse(source);
        }

        @Override
        public VersionUpdateResponse[] newArray(int size) {
            return new VersionUpdateResponse[size];
        }
    };
}
