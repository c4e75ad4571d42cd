/*
 * The reply of collecting a content; the data layer stamps the id of the collected content on it
 * so that the screen knows which item to update. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class NewsCollectBean extends BaseResponse {

    private String id;

    public NewsCollectBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected NewsCollectBean(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    public static final Creator<NewsCollectBean> CREATOR = new Creator<NewsCollectBean>() {
        @Override
        public NewsCollectBean createFromParcel(Parcel source) {
            return new NewsCollectBean(source);
        }

        @Override
        public NewsCollectBean[] newArray(int size) {
            return new NewsCollectBean[size];
        }
    };
}
