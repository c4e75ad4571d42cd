/*
 * The information of a channel: the JSON file of its list. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class ChannelInfoResponse extends BaseResponse {

    private String jsonPath;

    public ChannelInfoResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ChannelInfoResponse(Parcel in) {
        super(in);
        this.jsonPath = in.readString();
    }

    public String getJsonPath() {
        return jsonPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.jsonPath);
    }

    public static final Creator<ChannelInfoResponse> CREATOR = new Creator<ChannelInfoResponse>() {
        @Override
        public ChannelInfoResponse createFromParcel(Parcel source) {
            return new ChannelInfoResponse(source);
        }

        @Override
        public ChannelInfoResponse[] newArray(int size) {
            return new ChannelInfoResponse[size];
        }
    };
}
