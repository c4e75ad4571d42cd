/*
 * One item of a civilization practice base list. The list opens its detail screen with it in the
 * Intent, and that screen hands it on to its fragment, so it is Parcelable; nothing of it is read yet.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseListBean implements Parcelable {
    public BaseListBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected BaseListBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
