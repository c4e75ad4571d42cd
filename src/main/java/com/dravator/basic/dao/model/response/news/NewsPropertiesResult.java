/*
 * The counters of a batch of contents (reads, praises, comments, shares, collects), one
 * NewsPropertiesBean per content. An empty result stands for a batch that could not be loaded.
 * Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

@SuppressWarnings("unchecked")
public class NewsPropertiesResult extends BaseResponse {

    private List<NewsPropertiesBean> list;

    public NewsPropertiesResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected NewsPropertiesResult(Parcel in) {
        super(in);
        this.list = in.readArrayList(NewsPropertiesBean.class.getClassLoader());
    }

    public List<NewsPropertiesBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
    }

    public static final Creator<NewsPropertiesResult> CREATOR = new Creator<NewsPropertiesResult>() {
        @Override
        public NewsPropertiesResult createFromParcel(Parcel source) {
            return new NewsPropertiesResult(source);
        }

        @Override
        public NewsPropertiesResult[] newArray(int size) {
            return new NewsPropertiesResult[size];
        }
    };
}
