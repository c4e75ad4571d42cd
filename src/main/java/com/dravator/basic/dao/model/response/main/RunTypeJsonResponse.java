/*
 * The run type of the site's static files (runType.json): "high" while the site runs under high
 * load, when the app reads the static files instead of the APIs. Parcelable after the
 * BaseResponse part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class RunTypeJsonResponse extends BaseResponse {

    private String runType;

    public RunTypeJsonResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected RunTypeJsonResponse(Parcel in) {
        super(in);
        this.runType = in.readString();
    }

    public String getRunType() {
        return runType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.runType);
    }

    public static final Creator<RunTypeJsonResponse> CREATOR = new Creator<RunTypeJsonResponse>() {
        @Override
        public RunTypeJsonResponse createFromParcel(Parcel source) {
            return new RunTypeJsonResponse(source);
        }

        @Override
        public RunTypeJsonResponse[] newArray(int size) {
            return new RunTypeJsonResponse[size];
        }
    };
}
