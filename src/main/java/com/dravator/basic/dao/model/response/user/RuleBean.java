/*
 * One rule of a media service: its code (for example paipaiExamine or questionPrice), a number value
 * and a price text. It is parceled inside MediaServiceBean; the Parcel constructor reads the fields
 * in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class RuleBean implements Parcelable {
    private String code;
    /**
     * For paipaiExamine, 0 means posts are not reviewed.
     */
    private int value;
    private String price;

    public RuleBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected RuleBean(Parcel in) {
        this.code = in.readString();
        this.value = in.readInt();
        this.price = in.readString();
    }

    public String getCode() {
        return code;
    }

    public int getValue() {
        return value;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeInt(this.value);
        dest.writeString(this.price);
    }

    public static final Creator<RuleBean> CREATOR = new Creator<RuleBean>() {
        @Override
        public RuleBean createFromParcel(Parcel source) {
            return new RuleBean(source);
        }

        @Override
        public RuleBean[] newArray(int size) {
            return new RuleBean[size];
        }
    };
}
