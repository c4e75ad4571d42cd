/*
 * One page of a news list: the items and the paging figures (page number and size, page count,
 * total), the version of the list JSON it came from, when the data layer stored it and how many
 * items the JSON file holds (jsonPresetSize). The data layer slices later pages out of the stored
 * first page, working on a clone. Parcelable after the BaseResponse part; clone gives a shallow
 * copy whose list is shared until setList replaces it.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

@SuppressWarnings("unchecked")
public class NewsContentResult extends BaseResponse implements Cloneable {

    private List<NewsItemBean> list;
    private int total;
    private int pageNum;
    private int pageSize;
    private int pages;
    private long version;
    /**
     * When the data layer stored the list, in milliseconds.
     */
    private long saveTime;
    private int jsonPresetSize;

    public NewsContentResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected NewsContentResult(Parcel in) {
        super(in);
        this.list = in.readArrayList(NewsItemBean.class.getClassLoader());
        this.total = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
        this.version = in.readLong();
        this.saveTime = in.readLong();
        this.jsonPresetSize = in.readInt();
    }

    public List<NewsItemBean> getList() {
        return list;
    }

    public void setList(List<NewsItemBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public int getJsonPresetSize() {
        return jsonPresetSize;
    }

    /**
     * True when no further page exists: the list is empty or this page is the last one.
     */
    public boolean noMoreData() {
        return list == null || list.isEmpty() || pageNum >= pages;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
        dest.writeInt(this.total);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
        dest.writeLong(this.version);
        dest.writeLong(this.saveTime);
        dest.writeInt(this.jsonPresetSize);
    }

    public static final Creator<NewsContentResult> CREATOR = new Creator<NewsContentResult>() {
        @Override
        public NewsContentResult createFromParcel(Parcel source) {
            return new NewsContentResult(source);
        }

        @Override
        public NewsContentResult[] newArray(int size) {
            return new NewsContentResult[size];
        }
    };
}
