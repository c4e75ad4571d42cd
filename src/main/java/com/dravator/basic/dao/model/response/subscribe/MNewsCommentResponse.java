/*
 * One comment on media-account content, or a reply to one (level 2): id, the writer's name and
 * portrait, the text, time and region, the name replied to, praise state and count, the number of
 * replies with the first replies in list, and hasExpand, which the comment lists set once a long
 * text has been opened. The reply to adding a comment carries the new comment in the same form.
 * It travels inside comment actions between screens, so it is Parcelable; the Parcel constructor
 * reads the fields in the order writeToParcel writes them, after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

@SuppressWarnings("unchecked")
public class MNewsCommentResponse extends BaseResponse {
    private String id;
    private String userName;
    private String userPortrait;
    private String content;
    private String createTime;
    private String region;
    private String beCommentName;
    private int level;
    private int isPraise;
    private int praiseNum;
    private int childNum;
    private boolean hasExpand;
    private List<MNewsCommentResponse> list;

    public MNewsCommentResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected MNewsCommentResponse(Parcel in) {
        super(in);
        this.id = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.region = in.readString();
        this.beCommentName = in.readString();
        this.level = in.readInt();
        this.isPraise = in.readInt();
        this.praiseNum = in.readInt();
        this.childNum = in.readInt();
        this.hasExpand = in.readByte() != 0;
        this.list = in.readArrayList(MNewsCommentResponse.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRegion() {
        return region;
    }

    public String getBeCommentName() {
        return beCommentName;
    }

    public void setBeCommentName(String beCommentName) {
        this.beCommentName = beCommentName;
    }

    public int getLevel() {
        return level;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public void setHasExpand(boolean hasExpand) {
        this.hasExpand = hasExpand;
    }

    public List<MNewsCommentResponse> getList() {
        return list;
    }

    public void setList(List<MNewsCommentResponse> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.region);
        dest.writeString(this.beCommentName);
        dest.writeInt(this.level);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.praiseNum);
        dest.writeInt(this.childNum);
        dest.writeByte(this.hasExpand ? (byte) 1 : (byte) 0);
        dest.writeList(this.list);
    }

    public static final Creator<MNewsCommentResponse> CREATOR = new Creator<MNewsCommentResponse>() {
        @Override
        public MNewsCommentResponse createFromParcel(Parcel source) {
            return new MNewsCommentResponse(source);
        }

        @Override
        public MNewsCommentResponse[] newArray(int size) {
            return new MNewsCommentResponse[size];
        }
    };

    public boolean isHasExpand() {
        return hasExpand;
    }
}
