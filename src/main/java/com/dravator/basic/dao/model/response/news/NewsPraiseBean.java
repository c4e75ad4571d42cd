/*
 * The reply of a praise on a news content; the data layer stamps the id of the praised content on
 * it so that the screen knows which item to update. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class NewsPraiseBean extends BaseResponse {

    private String id;

    public NewsPraiseBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected NewsPraiseBean(Parcel in) {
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

    public static final Creator<NewsPraiseBean> CREATOR = new Creator<NewsPraiseBean>() {
        @Override
        public NewsPraiseBean createFromParcel(Parcel source) {
            return new NewsPraiseBean(source);
        }

        @Override
        public NewsPraiseBean[] newArray(int size) {
            return new NewsPraiseBean[size];
        }
    };
}
