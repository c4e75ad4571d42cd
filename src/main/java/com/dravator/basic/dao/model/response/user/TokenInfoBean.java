/*
 * Token details the login reply carries inside the user profile. UserInfoBean keeps it and parcels
 * it; no screen reads its content yet.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class TokenInfoBean implements Parcelable {
    public TokenInfoBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected TokenInfoBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<TokenInfoBean> CREATOR = new Creator<TokenInfoBean>() {
        @Override
        public TokenInfoBean createFromParcel(Parcel source) {
            return new TokenInfoBean(source);
        }

        @Override
        public TokenInfoBean[] newArray(int size) {
            return new TokenInfoBean[size];
        }
    };
}
