/*
 * The reply of the real-time preview request of a slow live (a camera that streams for a long
 * time); only its status is used. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class SlowLiveResponse extends BaseResponse {


    public SlowLiveResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected SlowLiveResponse(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<SlowLiveResponse> CREATOR = new Creator<SlowLiveResponse>() {
        @Override
        public SlowLiveResponse createFromParcel(Parcel source) {
            return new SlowLiveResponse(source);
        }

        @Override
        public SlowLiveResponse[] newArray(int size) {
            return new SlowLiveResponse[size];
        }
    };
}
