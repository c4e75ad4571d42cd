/*
 * Parameters for the audio items around the current one inside a topic: the current audio's
 * content id, the topic id (sent as channelId) and the topic group id. getMap adds audioId,
 * channelId and groupId to the map the parent builds, leaving out audioId, channelId and groupId
 * when empty. The Parcel data carries audioId, channelId and groupId in that order after the
 * parent's data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetTopicAudioAroundParams extends BaseParam {

    private String audioId;
    private String channelId;
    private String groupId;

    public GetTopicAudioAroundParams() {
    }

    public String getAudioId() {
        return this.audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(audioId)) {
            map.put("audioId", audioId);
        }
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }
        if (!TextUtils.isEmpty(groupId)) {
            map.put("groupId", groupId);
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
        dest.writeString(this.audioId);
        dest.writeString(this.channelId);
        dest.writeString(this.groupId);
    }

    public GetTopicAudioAroundParams(Parcel in) {
        super(in);
        this.audioId = in.readString();
        this.channelId = in.readString();
        this.groupId = in.readString();
    }

    public static final Creator<GetTopicAudioAroundParams> CREATOR = new Creator<GetTopicAudioAroundParams>() {
        @Override
        public GetTopicAudioAroundParams createFromParcel(Parcel source) {
            return new GetTopicAudioAroundParams(source);
        }

        @Override
        public GetTopicAudioAroundParams[] newArray(int size) {
            return new GetTopicAudioAroundParams[size];
        }
    };
}
