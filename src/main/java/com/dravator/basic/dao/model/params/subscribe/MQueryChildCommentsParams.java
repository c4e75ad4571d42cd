/*
 * Parameters for one page of the replies under a media comment: the comment id and paging. Callers
 * may pin the inherited timestamp so later pages stay consistent with the first. getMap adds id,
 * pageNum and pageSize to the map the parent builds, leaving out id when it is empty. The Parcel
 * data carries id, pageNum and pageSize in that order after the parent's data, and the Parcel
 * constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MQueryChildCommentsParams extends BaseParam {

    private String id;
    private int pageNum;
    private int pageSize;

    public MQueryChildCommentsParams() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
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
        dest.writeString(this.id);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public MQueryChildCommentsParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<MQueryChildCommentsParams> CREATOR = new Creator<MQueryChildCommentsParams>() {
        @Override
        public MQueryChildCommentsParams createFromParcel(Parcel source) {
            return new MQueryChildCommentsParams(source);
        }

        @Override
        public MQueryChildCommentsParams[] newArray(int size) {
            return new MQueryChildCommentsParams[size];
        }
    };
}
