/*
 * Parameters for the audio items around the current one in the latest subscribed audio: the
 * current item's id and, when known, the media id. getMap adds id and mediaId to the map the
 * parent builds, leaving out id and mediaId when empty. The Parcel data carries id and mediaId in
 * that order after the parent's data, and the Parcel constructor reads them back in the same
 * order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetSubscribeAudioAroundParams extends BaseParam {

    private String id;
    private String mediaId;

    public GetSubscribeAudioAroundParams() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (!TextUtils.isEmpty(mediaId)) {
            map.put("mediaId", mediaId);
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
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
    }

    public GetSubscribeAudioAroundParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.mediaId = in.readString();
    }

    public static final Creator<GetSubscribeAudioAroundParams> CREATOR = new Creator<GetSubscribeAudioAroundParams>() {
        @Override
        public GetSubscribeAudioAroundParams createFromParcel(Parcel source) {
            return new GetSubscribeAudioAroundParams(source);
        }

        @Override
        public GetSubscribeAudioAroundParams[] newArray(int size) {
            return new GetSubscribeAudioAroundParams[size];
        }
    };
}
