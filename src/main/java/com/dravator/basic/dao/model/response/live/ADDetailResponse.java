/*
 * An advert shown in a news live; adType says what it is (1 a video, 2 a web page, 3 a picture,
 * 4 another kind) and what it shows: the page (linkUrl), the picture (imgUrl) or the video
 * (playUrl). The live screen opens its detail screen with it in the Intent, so it is
 * Parcelable; the Parcel constructor reads the fields in the order writeToParcel writes them, after
 * the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ADDetailResponse extends BaseResponse {
    private int adType;
    private String linkUrl;
    private String imgUrl;
    private String playUrl;

    public ADDetailResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ADDetailResponse(Parcel in) {
        super(in);
        this.adType = in.readInt();
        this.linkUrl = in.readString();
        this.imgUrl = in.readString();
        this.playUrl = in.readString();
    }

    public int getAdType() {
        return adType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.adType);
        dest.writeString(this.linkUrl);
        dest.writeString(this.imgUrl);
        dest.writeString(this.playUrl);
    }

    public static final Creator<ADDetailResponse> CREATOR = new Creator<ADDetailResponse>() {
        @Override
        public ADDetailResponse createFromParcel(Parcel source) {
            return new ADDetailResponse(source);
        }

        @Override
        public ADDetailResponse[] newArray(int size) {
            return new ADDetailResponse[size];
        }
    };
}
