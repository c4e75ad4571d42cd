/*
 * Request parameters for a page of short videos (paipai) of one media account, optionally filtered
 * by a keyword. The list is anchored at the time from setCurrentTimeMillis. getMap adds media id,
 * keyword and paging to the parent's map; they are parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.alrecord;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Holds the filters and paging for a short-video list request. getMap first lets BaseParam fill
 * its shared map, then adds mediaId and keyword only when they are non-empty, and always adds
 * pageNum and pageSize. writeToParcel and the Parcel constructor move the same four fields after
 * the parent's data, in one fixed order that both sides must keep. CREATOR rebuilds the object
 * from a Parcel through that constructor.
 */
public class GetMyPaipaiParams extends BaseParam {

    private String mediaId;
    private String keyword;
    private int pageNum;
    private int pageSize;

    public GetMyPaipaiParams() {
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The parent runs first so its common values are already in the inherited map; the keys
        // below go into that same map, which is then returned.
        super.getMap();
        // TextUtils.isEmpty is true for both null and "", so a blank media id or keyword leaves
        // its key out of the request rather than sending an empty filter.
        if (!TextUtils.isEmpty(mediaId)) {
            map.put("mediaId", mediaId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        // Paging is always sent, even when never set: ints default to 0, so a fresh object sends
        // "0" and "0", while pageNum 3 with pageSize 10 sends "3" and "10".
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
        // The writes must stay in the same order as the reads in the Parcel constructor; swapping
        // the two strings would silently swap mediaId and keyword on the receiving side.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.keyword);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public GetMyPaipaiParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.keyword = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<GetMyPaipaiParams> CREATOR = new Creator<GetMyPaipaiParams>() {
        @Override
        public GetMyPaipaiParams createFromParcel(Parcel source) {
            return new GetMyPaipaiParams(source);
        }

        @Override
        public GetMyPaipaiParams[] newArray(int size) {
            return new GetMyPaipaiParams[size];
        }
    };
}
