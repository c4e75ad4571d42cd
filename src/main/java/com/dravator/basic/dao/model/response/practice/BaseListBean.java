/*
 * One item of a civilization practice base list. The list opens its detail screen with it in the
 * Intent, and that screen hands it on to its fragment, so it is Parcelable: the base's id and name,
 * by which the detail asks for the user's subscriptions at that base.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseListBean implements Parcelable {
    private String id;
    private String name;

    public BaseListBean() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected BaseListBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<BaseListBean> CREATOR = new Creator<BaseListBean>() {
        @Override
        public BaseListBean createFromParcel(Parcel source) {
            return new BaseListBean(source);
        }

        @Override
        public BaseListBean[] newArray(int size) {
            return new BaseListBean[size];
        }
    };
}
