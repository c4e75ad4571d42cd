/*
 * Request parameters for posting a comment on a live event: the live's id and the comment's text,
 * added to BaseParam's common values in its map and parceled after them.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Gives the live and the text of a new comment. getMap lets BaseParam fill the shared map and then
 * puts both keys unconditionally, so unset values go in as null. writeToParcel and the Parcel
 * constructor keep liveId before content.
 */
public class AddLiveCommentParams extends BaseParam {

    private String liveId;
    private String content;

    public AddLiveCommentParams() {
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // There is no emptiness check here, unlike most params: a blank comment is sent as "", and
        // an unset field puts its key with a null value.
        map.put("liveId", liveId);
        map.put("content", content);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data is written first and read back first; liveId must stay ahead of
        // content on both sides.
        super.writeToParcel(dest, flags);
        dest.writeString(this.liveId);
        dest.writeString(this.content);
    }

    /**
     * Reads back in write order; a missing or reordered read would give later fields the wrong
     * values.
     */
    public AddLiveCommentParams(Parcel in) {
        super(in);
        this.liveId = in.readString();
        this.content = in.readString();
    }

    public static final Creator<AddLiveCommentParams> CREATOR = new Creator<AddLiveCommentParams>() {
        @Override
        public AddLiveCommentParams createFromParcel(Parcel source) {
            return new AddLiveCommentParams(source);
        }

        @Override
        public AddLiveCommentParams[] newArray(int size) {
            return new AddLiveCommentParams[size];
        }
    };
}
