/*
 * Why the user's last profile change was not approved. UserInfoBean keeps it and parcels it; no
 * screen reads its content yet.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class AuditNotReason implements Parcelable {
    public AuditNotReason() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected AuditNotReason(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<AuditNotReason> CREATOR = new Creator<AuditNotReason>() {
        @Override
        public AuditNotReason createFromParcel(Parcel source) {
            return new AuditNotReason(source);
        }

        @Override
        public AuditNotReason[] newArray(int size) {
            return new AuditNotReason[size];
        }
    };
}
