/*
 * One page of video articles. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

/**
 * Keeps the list of NewsArticleBean entries of a video reply and sends it through a Parcel as an
 * untyped list after the BaseResponse fields; the unchecked warning is silenced because
 * readArrayList returns a raw ArrayList.
 */
@SuppressWarnings("unchecked")
public class NewsVideoListResult extends BaseResponse {

    private List<NewsArticleBean> list;

    public NewsVideoListResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected NewsVideoListResult(Parcel in) {
        super(in);
        // Runs after super(in) so the parent's fields are consumed first; the NewsArticleBean
        // class loader lets the list rebuild its Parcelable entries.
        this.list = in.readArrayList(NewsArticleBean.class.getClassLoader());
    }

    public List<NewsArticleBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after the parent's write to mirror the read order; a null list is written as
        // null and reads back as null.
        dest.writeList(this.list);
    }

    public static final Creator<NewsVideoListResult> CREATOR = new Creator<NewsVideoListResult>() {
        @Override
        public NewsVideoListResult createFromParcel(Parcel source) {
            return new NewsVideoListResult(source);
        }

        @Override
        public NewsVideoListResult[] newArray(int size) {
            return new NewsVideoListResult[size];
        }
    };
}
