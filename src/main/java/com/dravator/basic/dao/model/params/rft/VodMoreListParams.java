/*
 * Request parameters for the full list of programs on demand in one category: channel type,
 * category id and paging. getMap adds them to the parent's map; they are parceled after the
 * parent's data.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class VodMoreListParams extends BaseParam {

    /**
     * Always sent as "type"; never setting it sends "0".
     */
    private int type;
    /**
     * Optional filter: null or empty leaves "categoryId" out of the request while the other keys
     * are still sent.
     */
    private String categoryId;
    /**
     * Paging is sent on every call without checks, as decimal strings.
     */
    private int pageNum;
    private int pageSize;

    public VodMoreListParams() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Parent first; its return value is unused because the inherited map field is filled here
        // and returned, with these puts replacing any parent key of the same name.
        super.getMap();
        map.put("type", String.valueOf(type));
        if (!TextUtils.isEmpty(categoryId)) {
            map.put("categoryId", categoryId);
        }
        // For example, pageNum 1 and pageSize 12 add "pageNum"="1" and "pageSize"="12".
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
        // Writes the parent's data, then type, categoryId, pageNum and pageSize; the Parcel
        // constructor reads in this same order, so the two must change together.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeString(this.categoryId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public VodMoreListParams(Parcel in) {
        // Parent data is read first, mirroring the write order.
        super(in);
        this.type = in.readInt();
        this.categoryId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * Static CREATOR field that Android requires for unparceling.
     */
    public static final Creator<VodMoreListParams> CREATOR = new Creator<VodMoreListParams>() {
        @Override
        public VodMoreListParams createFromParcel(Parcel source) {
            return new VodMoreListParams(source);
        }

        @Override
        public VodMoreListParams[] newArray(int size) {
            // The new array's slots are null until they are filled.
            return new VodMoreListParams[size];
        }
    };
}
