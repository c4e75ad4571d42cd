/*
 * Request parameters for a page of chat messages of a channel or program, older than the timestamp
 * set through setCurrentTimeMillis. getMap adds channel id, program id and paging to the parent's
 * map; they are parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class MessageListParams extends BaseParam {

    /**
     * A null or empty id is skipped in the map; when both ids are set, both keys are sent in the
     * same request.
     */
    private String channelId;
    private String programId;
    /**
     * Both paging values are always sent, with no range check, so unset ones go out as "0" and a
     * negative value such as -1 as "-1".
     */
    private int pageNum;
    private int pageSize;

    public MessageListParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Called before any put so the inherited map is prepared by the parent; its returned
        // reference is unused since the same map field is returned below.
        super.getMap();
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }
        if (!TextUtils.isEmpty(programId)) {
            map.put("programId", programId);
        }
        // For example, setPageNum(1) and setPageSize(15) produce "pageNum"="1" and
        // "pageSize"="15".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, parent first and then channelId, programId, pageNum, pageSize, is the
        // contract with the Parcel constructor; a new field must be added at the same spot in
        // both.
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeString(this.programId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public MessageListParams(Parcel in) {
        // Reads back in the same sequence writeToParcel used; a null id written by writeString
        // comes back as null.
        super(in);
        this.channelId = in.readString();
        this.programId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * Required static factory that Android uses to recreate this type from a Parcel.
     */
    public static final Creator<MessageListParams> CREATOR = new Creator<MessageListParams>() {
        @Override
        public MessageListParams createFromParcel(Parcel source) {
            return new MessageListParams(source);
        }

        @Override
        public MessageListParams[] newArray(int size) {
            return new MessageListParams[size];
        }
    };
}
