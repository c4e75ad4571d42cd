/*
 * One media account the user may post as: its id, name, logo, whether the user owns it (isOwner 1),
 * the services it has open (PAIPAI, XCLIVE, ...) and a selection mark (select 1) that the media
 * pickers set. It travels inside UserInfoBean's parcel, so it is Parcelable; the Parcel constructor
 * reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

@SuppressWarnings("unchecked")
public class MediaIdListBean implements Parcelable {
    private String id;
    public String mediaId;
    private String name;
    private String logo;
    private int isOwner;
    private int select;
    private List<MediaServiceBean> serviceList;

    public MediaIdListBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected MediaIdListBean(Parcel in) {
        this.id = in.readString();
        this.mediaId = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.isOwner = in.readInt();
        this.select = in.readInt();
        this.serviceList = in.readArrayList(MediaServiceBean.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public List<MediaServiceBean> getServiceList() {
        return serviceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeInt(this.isOwner);
        dest.writeInt(this.select);
        dest.writeList(this.serviceList);
    }

    public static final Creator<MediaIdListBean> CREATOR = new Creator<MediaIdListBean>() {
        @Override
        public MediaIdListBean createFromParcel(Parcel source) {
            return new MediaIdListBean(source);
        }

        @Override
        public MediaIdListBean[] newArray(int size) {
            return new MediaIdListBean[size];
        }
    };
}
