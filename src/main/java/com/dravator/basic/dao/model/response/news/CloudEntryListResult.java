/*
 * One page of the user's sign-ups with the paging figures. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

/**
 * Covers the raw ArrayList that readArrayList returns, stored into the typed list field.
 */
@SuppressWarnings("unchecked")
public class CloudEntryListResult extends BaseResponse {

    /**
     * No default list, so it is null until filled; null survives parceling as null.
     */
    private List<CloudEntryDetailResult> list;
    private int pageNum;
    private int pages;

    public CloudEntryListResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CloudEntryListResult(Parcel in) {
        // The BaseResponse part comes first, matching writeToParcel; list, pageNum and pages then
        // follow in written order.
        super(in);
        this.list = in.readArrayList(CloudEntryDetailResult.class.getClassLoader());
        this.pageNum = in.readInt();
        this.pages = in.readInt();
    }

    public List<CloudEntryDetailResult> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each CloudEntryDetailResult is Parcelable, so writeList can write it and readArrayList
        // rebuilds it with that class's loader.
        dest.writeList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
    }

    /**
     * Android rebuilds the object through this static field, which calls the Parcel constructor.
     */
    public static final Creator<CloudEntryListResult> CREATOR = new Creator<CloudEntryListResult>() {
        @Override
        public CloudEntryListResult createFromParcel(Parcel source) {
            return new CloudEntryListResult(source);
        }

        @Override
        public CloudEntryListResult[] newArray(int size) {
            return new CloudEntryListResult[size];
        }
    };
}
