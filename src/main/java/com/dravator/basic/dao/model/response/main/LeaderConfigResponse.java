/*
 * The rules of the leaders' pages; only the common status is read. Parcelable after the
 * BaseResponse part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class LeaderConfigResponse extends BaseResponse {


    public LeaderConfigResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected LeaderConfigResponse(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<LeaderConfigResponse> CREATOR = new Creator<LeaderConfigResponse>() {
        @Override
        public LeaderConfigResponse createFromParcel(Parcel source) {
            return new LeaderConfigResponse(source);
        }

        @Override
        public LeaderConfigResponse[] newArray(int size) {
            return new LeaderConfigResponse[size];
        }
    };
}
