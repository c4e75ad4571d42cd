/*
 * The detail of a sign-up (entry) activity: its id, title and description, the H5 page that runs
 * it, the share picture, the publish time and whether it may be shared (isShare 1). Parcelable
 * after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class EntryDetailResult extends BaseResponse {

    private String id;
    private String title;
    private String description;
    private String url;
    private String sharePic;
    private String publishTime;
    private int isShare;

    public EntryDetailResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected EntryDetailResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.url = in.readString();
        this.sharePic = in.readString();
        this.publishTime = in.readString();
        this.isShare = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getIsShare() {
        return isShare;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.url);
        dest.writeString(this.sharePic);
        dest.writeString(this.publishTime);
        dest.writeInt(this.isShare);
    }

    public static final Creator<EntryDetailResult> CREATOR = new Creator<EntryDetailResult>() {
        @Override
        public EntryDetailResult createFromParcel(Parcel source) {
            return new EntryDetailResult(source);
        }

        @Override
        public EntryDetailResult[] newArray(int size) {
            return new EntryDetailResult[size];
        }
    };
}
