/*
 * The base of the replies of the JSON-body endpoints (material and activity-shot uploads), which
 * presenters route through a handleSuccessReply overload of their own. It carries the same status,
 * message and transport fields as BaseResponse, which it extends, so the common checks still
 * apply. Parcelable through BaseResponse.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;

public class BaseResponse2 extends BaseResponse {

    public BaseResponse2() {
    }

    protected BaseResponse2(Parcel in) {
        super(in);
    }

    public static final Creator<BaseResponse2> CREATOR = new Creator<BaseResponse2>() {
        @Override
        public BaseResponse2 createFromParcel(Parcel source) {
            return new BaseResponse2(source);
        }

        @Override
        public BaseResponse2[] newArray(int size) {
            return new BaseResponse2[size];
        }
    };
}
