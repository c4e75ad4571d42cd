/*
 * One page of a news-live list (live now, upcoming, playback, recommended or booked): the lives
 * and the paging figures. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

@SuppressWarnings("unchecked")
public class NewsContentResult2 extends BaseResponse {

    private List<LiveNewBean> list;
    private int total;
    private int pageNum;
    private int pages;

    public NewsContentResult2() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected NewsContentResult2(Parcel in) {
        super(in);
        this.list = in.readArrayList(LiveNewBean.class.getClassLoader());
        this.total = in.readInt();
        this.pageNum = in.readInt();
        this.pages = in.readInt();
    }

    public List<LiveNewBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    /**
     * True when no further page exists: the list is empty or this page is the last one.
     */
    public boolean noMoreData() {
        return list == null || list.isEmpty() || pageNum >= pages;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
        dest.writeInt(this.total);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
    }

    public static final Creator<NewsContentResult2> CREATOR = new Creator<NewsContentResult2>() {
        @Override
        public NewsContentResult2 createFromParcel(Parcel source) {
            return new NewsContentResult2(source);
        }

        @Override
        public NewsContentResult2[] newArray(int size) {
            return new NewsContentResult2[size];
        }
    };
}
