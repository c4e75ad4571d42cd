/*
 * One leader as the leader list, the leader detail request and the leaders card return it: id,
 * name, position, photo and the address of the leader's page. Parcelable after the BaseResponse
 * part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class LeaderDetailBean extends BaseResponse {
    private String id;
    private String name;
    private String position;
    private String photo;
    private String url;

    public LeaderDetailBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected LeaderDetailBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.name = in.readString();
        this.position = in.readString();
        this.photo = in.readString();
        this.url = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.position);
        dest.writeString(this.photo);
        dest.writeString(this.url);
    }

    public static final Creator<LeaderDetailBean> CREATOR = new Creator<LeaderDetailBean>() {
        @Override
        public LeaderDetailBean createFromParcel(Parcel source) {
            return new LeaderDetailBean(source);
        }

        @Override
        public LeaderDetailBean[] newArray(int size) {
            return new LeaderDetailBean[size];
        }
    };
}
