/*
 * A news live (a reporter's live report) as a list item and as the live detail: id, titles, begin
 * and publication times, the list pattern and covers, the state (1 preview, 2 on air, 3 replay)
 * and whether the user has booked the preview (isAppointment 1); as the detail also the stream's
 * address (playUrl), the praise count and whether the user praised it (isPraise 1). Gson fills it from JSON; screens
 * keep it in saved state, so it is Parcelable and the Parcel constructor reads the fields in the
 * order writeToParcel writes them, after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class NewsLiveBean extends BaseResponse {
    private String id;
    private String title;
    private String allTitle;
    private String publishTime;
    private String begintime;
    private int state;
    private int isAppointment;
    private int mListpattern;
    private String mCoverImg_s;
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;
    private String mCoverImg4_s;
    private String playUrl;
    private int praiseCount;
    private int isPraise;

    public NewsLiveBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected NewsLiveBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.allTitle = in.readString();
        this.publishTime = in.readString();
        this.begintime = in.readString();
        this.state = in.readInt();
        this.isAppointment = in.readInt();
        this.mListpattern = in.readInt();
        this.mCoverImg_s = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3_s = in.readString();
        this.mCoverImg4_s = in.readString();
        this.playUrl = in.readString();
        this.praiseCount = in.readInt();
        this.isPraise = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAllTitle() {
        return allTitle;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getBegintime() {
        return begintime;
    }

    public int getState() {
        return state;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getIsAppointment() {
        return isAppointment;
    }

    public void setIsAppointment(int isAppointment) {
        this.isAppointment = isAppointment;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public String getMCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getMCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getMCoverImg3_s() {
        return mCoverImg3_s;
    }

    public String getMCoverImg4_s() {
        return mCoverImg4_s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.allTitle);
        dest.writeString(this.publishTime);
        dest.writeString(this.begintime);
        dest.writeInt(this.state);
        dest.writeInt(this.isAppointment);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3_s);
        dest.writeString(this.mCoverImg4_s);
        dest.writeString(this.playUrl);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.isPraise);
    }

    public static final Creator<NewsLiveBean> CREATOR = new Creator<NewsLiveBean>() {
        @Override
        public NewsLiveBean createFromParcel(Parcel source) {
            return new NewsLiveBean(source);
        }

        @Override
        public NewsLiveBean[] newArray(int size) {
            return new NewsLiveBean[size];
        }
    };

    /**
     * Builds a placeholder detail whose success flag is the given value.
     */
    public NewsLiveBean(boolean success) {
        this._success = success;
    }
}
