/*
 * The recommendation part of a news list entry: the pictures of the recommended content and the
 * time it was recommended (rec_time), which the recommendation list uses as its paging cursor.
 * Parcelable; the Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class NewsRecommBean implements Parcelable {

    private List<String> picList;
    private long rec_time;

    public NewsRecommBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected NewsRecommBean(Parcel in) {
        this.picList = in.createStringArrayList();
        this.rec_time = in.readLong();
    }

    public List<String> getPicList() {
        return picList;
    }

    public long getRec_time() {
        return rec_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.picList);
        dest.writeLong(this.rec_time);
    }

    public static final Creator<NewsRecommBean> CREATOR = new Creator<NewsRecommBean>() {
        @Override
        public NewsRecommBean createFromParcel(Parcel source) {
            return new NewsRecommBean(source);
        }

        @Override
        public NewsRecommBean[] newArray(int size) {
            return new NewsRecommBean[size];
        }
    };
}
