/*
 * A group of convenience services: id, name (groupname), cover, whether it has sub-groups
 * (isHaveChild 0 none) and its services. Screens pass groups in Bundles, so it is Parcelable; the
 * Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

@SuppressWarnings("unchecked")
public class ServiceGroupBean implements Parcelable {
    private String id;
    private String groupname;
    private String coverImg;
    private int isHaveChild;
    private List<ServiceBean> serviceList;

    public ServiceGroupBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ServiceGroupBean(Parcel in) {
        this.id = in.readString();
        this.groupname = in.readString();
        this.coverImg = in.readString();
        this.isHaveChild = in.readInt();
        this.serviceList = in.readArrayList(ServiceBean.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getIsHaveChild() {
        return isHaveChild;
    }

    public List<ServiceBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.groupname);
        dest.writeString(this.coverImg);
        dest.writeInt(this.isHaveChild);
        dest.writeList(this.serviceList);
    }

    public static final Creator<ServiceGroupBean> CREATOR = new Creator<ServiceGroupBean>() {
        @Override
        public ServiceGroupBean createFromParcel(Parcel source) {
            return new ServiceGroupBean(source);
        }

        @Override
        public ServiceGroupBean[] newArray(int size) {
            return new ServiceGroupBean[size];
        }
    };
}
