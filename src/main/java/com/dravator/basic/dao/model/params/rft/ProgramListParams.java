/*
 * Request parameters for a page of programs of one channel: channel id and paging. getMap adds them
 * to the parent's map; they are parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ProgramListParams extends BaseParam {

    /**
     * Left out of the map when null or empty, so a request without a channel carries only the
     * parent's entries and paging.
     */
    private String channelId;
    /**
     * Unchecked ints sent as decimal strings; an instance that was never configured sends "0" for
     * both.
     */
    private int pageNum;
    private int pageSize;

    public ProgramListParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The parent's getMap runs first and its return is ignored; this method fills and returns
        // the inherited map field.
        super.getMap();
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }
        // Paging is added unconditionally; for example page 3 with size 10 yields "pageNum"="3"
        // and "pageSize"="10".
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
        // The parent's data must precede the fields, written as channelId, pageNum, pageSize to
        // match the read order below.
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public ProgramListParams(Parcel in) {
        // Mirrors writeToParcel exactly; reading in any other order would shift the ints onto the
        // wrong fields.
        super(in);
        this.channelId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * Android uses this static CREATOR to unparcel instances.
     */
    public static final Creator<ProgramListParams> CREATOR = new Creator<ProgramListParams>() {
        @Override
        public ProgramListParams createFromParcel(Parcel source) {
            return new ProgramListParams(source);
        }

        @Override
        public ProgramListParams[] newArray(int size) {
            return new ProgramListParams[size];
        }
    };
}
