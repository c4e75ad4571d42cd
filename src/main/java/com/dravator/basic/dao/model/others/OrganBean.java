/*
 * A tree node with an id, a name, a survey name, a creation time, a tri-state expanded flag and a
 * list of child nodes of the same type. The whole tree travels through a Parcel in one call:
 * writeToParcel writes each child with the same method, and the Parcel constructor rebuilds the
 * children through CREATOR. Write order and read order must therefore stay matched at every level
 * of the tree.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class OrganBean implements Parcelable {
    private String id;
    private String name;
    private String nameSurvey;
    private String createTime;
    /**
     * Boxed so that null can mean unset; isExpanded() returns it as is, so callers that unbox it
     * must handle null.
     */
    private Boolean isExpanded;
    private int isSon;
    private List<OrganBean> subList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Falls back to name when nameSurvey is null or empty; for example, name "A" with nameSurvey
     * "" returns "A".
     */
    public String getNameSurvey() {
        if(TextUtils.isEmpty(nameSurvey)){
            return name;
        }
        return nameSurvey;
    }

    public void setNameSurvey(String nameSurvey) {
        this.nameSurvey = nameSurvey;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Boolean isExpanded() {
        return isExpanded;
    }

    public int getIsSon() {
        return isSon;
    }

    public List<OrganBean> getSubList() {
        return subList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsExpanded(Boolean expanded) {
        isExpanded = expanded;
    }

    public void setIsSon(int isSon) {
        this.isSon = isSon;
    }

    public void setSubList(List<OrganBean> subList) {
        this.subList = subList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(nameSurvey);
        parcel.writeString(createTime);
        // 0 = null, 1 = true, 2 = false
        parcel.writeByte((byte)(isExpanded == null ? 0 : isExpanded? 1 : 2));
        parcel.writeInt(isSon);
        // A null subList is written as a null marker and comes back as null, not as an empty list.
        parcel.writeTypedList(subList);
    }

    public OrganBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        nameSurvey = in.readString();
        createTime = in.readString();
        byte b = in.readByte();
        // Only 0 gives null and only 1 gives true; 2 or any other nonzero byte reads as false.
        isExpanded = b == 0 ? null : b == 1;
        isSon = in.readInt();
        // Uses this class's own CREATOR to rebuild each child recursively; CREATOR is a static
        // field, so it is initialised before any instance is constructed.
        subList = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<OrganBean> CREATOR = new Creator<OrganBean>() {
        @Override
        public OrganBean createFromParcel(Parcel in) {
            return new OrganBean(in);
        }

        @Override
        public OrganBean[] newArray(int size) {
            return new OrganBean[size];
        }
    };
}
