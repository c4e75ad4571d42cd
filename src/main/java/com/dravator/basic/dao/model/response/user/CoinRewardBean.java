/*
 * The coins one piece of the user's content earned from gifts over a period: the content's id and
 * title, the start and end of the period and the coins earned. The list opens the gifts behind it
 * with it in the Intent, so it is Parcelable; the Parcel constructor reads the fields in the order
 * writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinRewardBean extends CreateTimeBean {
    public String contentId;
    public String title;
    private String startTime;
    private String endTime;
    private int presentPrice;

    public CoinRewardBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CoinRewardBean(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.title = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.presentPrice = in.readInt();
    }

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getPresentPrice() {
        return presentPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.title);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.presentPrice);
    }

    public static final Creator<CoinRewardBean> CREATOR = new Creator<CoinRewardBean>() {
        @Override
        public CoinRewardBean createFromParcel(Parcel source) {
            return new CoinRewardBean(source);
        }

        @Override
        public CoinRewardBean[] newArray(int size) {
            return new CoinRewardBean[size];
        }
    };
}
