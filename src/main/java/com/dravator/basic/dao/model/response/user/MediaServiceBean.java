/*
 * One service a media account has open, named by code (PAIPAI, XCLIVE, QUESTION, MESSAGE, ...), with
 * its display name, id and the rules (RuleBean) that configure it. It travels inside the user's and
 * the media's parcels, so it is Parcelable; the Parcel constructor reads the fields in the order
 * writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

@SuppressWarnings("unchecked")
public class MediaServiceBean implements Parcelable {
    private String id;
    private String code;
    private String name;
    private List<RuleBean> rule;

    public MediaServiceBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected MediaServiceBean(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.rule = in.readArrayList(RuleBean.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<RuleBean> getRule() {
        return rule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeList(this.rule);
    }

    public static final Creator<MediaServiceBean> CREATOR = new Creator<MediaServiceBean>() {
        @Override
        public MediaServiceBean createFromParcel(Parcel source) {
            return new MediaServiceBean(source);
        }

        @Override
        public MediaServiceBean[] newArray(int size) {
            return new MediaServiceBean[size];
        }
    };
}
