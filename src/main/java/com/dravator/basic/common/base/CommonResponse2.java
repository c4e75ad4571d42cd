/*
 * The reply of the material upload and of the upload of a shot to an activity: the common status
 * and message only, in the BaseResponse2 family so that presenters route it through their
 * BaseResponse2 handler. Parcelable through BaseResponse.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;

public class CommonResponse2 extends BaseResponse2 {

    public CommonResponse2() {
    }

    protected CommonResponse2(Parcel in) {
        super(in);
    }

    public static final Creator<CommonResponse2> CREATOR = new Creator<CommonResponse2>() {
        @Override
        public CommonResponse2 createFromParcel(Parcel source) {
            return new CommonResponse2(source);
        }

        @Override
        public CommonResponse2[] newArray(int size) {
            return new CommonResponse2[size];
        }
    };
}
