/*
 * The reply of the server's simple actions (follow, praise, comment, publish, report, send a code
 * and the like): only the common status and message of BaseResponse, with no payload of its own.
 * Screens check _success or status and show msg or, for a failed call, the raw _response text.
 * Parcelable through BaseResponse, with the CREATOR rebuilding this class.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;

public class CommonResponse extends BaseResponse {

    public CommonResponse() {
    }

    protected CommonResponse(Parcel in) {
        super(in);
    }

    public static final Creator<CommonResponse> CREATOR = new Creator<CommonResponse>() {
        @Override
        public CommonResponse createFromParcel(Parcel source) {
            return new CommonResponse(source);
        }

        @Override
        public CommonResponse[] newArray(int size) {
            return new CommonResponse[size];
        }
    };
}
