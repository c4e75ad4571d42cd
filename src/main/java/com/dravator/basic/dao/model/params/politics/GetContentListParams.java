/*
 * Request parameters for a page of government-affairs content: content type, search keyword and
 * paging. getMap adds them to the parent's map; they are parceled after the parent's data.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * The four fields below are read by getMap and by the parcel pair. Writes and reads follow the
 * same order, so a new field must go into writeToParcel and the Parcel constructor at the same
 * position.
 */
public class GetContentListParams extends BaseParam {

    /**
     * Which content list to fetch, 1 or 2 as the list screens pass it.
     */
    private int contentType;
    /**
     * Optional search keyword. When null or empty, getMap leaves the key out, so no keyword filter
     * is sent at all rather than an empty one.
     */
    private String keyword;
    /**
     * Paging values are sent exactly as set, with no range check. A value never set goes out as
     * "0".
     */
    private int pageNum;
    private int pageSize;

    public GetContentListParams() {
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getKeyword() {
        return keyword;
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

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The parent's return value is ignored here. The entries below go into the inherited map
        // field, and that field is what this method returns.
        super.getMap();
        // Always sent, even at the int default 0, because an int has no empty state to test.
        map.put("contentType", String.valueOf(contentType));
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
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
        super.writeToParcel(dest, flags);
        // Order here is contentType, keyword, pageNum, pageSize, the same order the Parcel
        // constructor reads them back in.
        dest.writeInt(this.contentType);
        dest.writeString(this.keyword);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public GetContentListParams(Parcel in) {
        super(in);
        // Reads start after super(in) has taken the parent's data, in the order writeToParcel
        // wrote these fields.
        this.contentType = in.readInt();
        this.keyword = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<GetContentListParams> CREATOR = new Creator<GetContentListParams>() {
        @Override
        public GetContentListParams createFromParcel(Parcel source) {
            return new GetContentListParams(source);
        }

        @Override
        public GetContentListParams[] newArray(int size) {
            return new GetContentListParams[size];
        }
    };
}
