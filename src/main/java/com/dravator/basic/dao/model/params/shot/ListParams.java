/*
 * Request parameters for a page of shots (user-submitted reports), optionally filtered by a search
 * keyword. getMap adds keyword and paging to the parent's map; they are parceled after the parent's
 * data.
 */
package com.dravator.basic.dao.model.params.shot;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ListParams extends BaseParam {

    /**
     * Optional search text: null or empty leaves "searchKey" out of the map, so the request is
     * unfiltered.
     */
    private String searchKey;
    /**
     * Sent on every call, unchecked; an instance never configured sends "0".
     */
    private int pageNum;
    private int pageSize;

    public ListParams() {
    }

    /**
     * Returns the stored value as set, which may be null or empty even though getMap then omits
     * the key.
     */
    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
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
        // Called first so the parent fills the inherited map, which is returned here after these
        // additions; the parent's return value itself is not used.
        super.getMap();
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("searchKey", searchKey);
        }
        // For example, pageNum 4 and pageSize 20 add "pageNum"="4" and "pageSize"="20", whether or
        // not a search key is present.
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
        // The parent writes first, then searchKey, pageNum and pageSize in the order the Parcel
        // constructor reads them back.
        super.writeToParcel(dest, flags);
        dest.writeString(this.searchKey);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public ListParams(Parcel in) {
        // Reads the parent's part before this class's fields; a null searchKey written by
        // writeString comes back as null.
        super(in);
        this.searchKey = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<ListParams> CREATOR = new Creator<ListParams>() {
        @Override
        public ListParams createFromParcel(Parcel source) {
            return new ListParams(source);
        }

        @Override
        public ListParams[] newArray(int size) {
            // Entries are null until filled by the caller.
            return new ListParams[size];
        }
    };
}
