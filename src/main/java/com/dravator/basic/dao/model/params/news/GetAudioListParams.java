/*
 * Parameters for an audio channel's list around the current audio: the channel id or, when known,
 * the channel code, and the current audio's content id. getMap adds channelId, channelCode and
 * audioId to the map the parent builds, leaving out channelId, channelCode and audioId when empty.
 * The Parcel data carries channelId, channelCode and audioId in that order after the parent's
 * data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetAudioListParams extends BaseParam {

    private String channelId;
    private String channelCode;
    private String audioId;

    public GetAudioListParams() {
    }

    public String getChannelId() {
        return this.channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getAudioId() {
        return this.audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }
        if (!TextUtils.isEmpty(channelCode)) {
            map.put("channelCode", channelCode);
        }
        if (!TextUtils.isEmpty(audioId)) {
            map.put("audioId", audioId);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeString(this.channelCode);
        dest.writeString(this.audioId);
    }

    public GetAudioListParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.channelCode = in.readString();
        this.audioId = in.readString();
    }

    public static final Creator<GetAudioListParams> CREATOR = new Creator<GetAudioListParams>() {
        @Override
        public GetAudioListParams createFromParcel(Parcel source) {
            return new GetAudioListParams(source);
        }

        @Override
        public GetAudioListParams[] newArray(int size) {
            return new GetAudioListParams[size];
        }
    };
}
