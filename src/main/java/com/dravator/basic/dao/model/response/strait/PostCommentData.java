/*
 * One comment on a circle post, or a reply to one: id, the post it belongs to (contentId, title),
 * the writer's name and images, the name replied to, the text, time, region or province, praise
 * and reply counts and the first replies. The reply dialog gets it in its arguments Bundle, so it
 * is Parcelable; the Parcel constructor reads the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

@SuppressWarnings("unchecked")
public class PostCommentData implements Parcelable {
    private String id;
    private String contentId;
    private String title;
    private String userName;
    private String userImg;
    private String headImage;
    private String replyName;
    private String content;
    private String createtime;
    private String region;
    private String province;
    private long praiseCount;
    private int commentCount;
    private List<PostCommentData> childrenComment;

    public PostCommentData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PostCommentData(Parcel in) {
        this.id = in.readString();
        this.contentId = in.readString();
        this.title = in.readString();
        this.userName = in.readString();
        this.userImg = in.readString();
        this.headImage = in.readString();
        this.replyName = in.readString();
        this.content = in.readString();
        this.createtime = in.readString();
        this.region = in.readString();
        this.province = in.readString();
        this.praiseCount = in.readLong();
        this.commentCount = in.readInt();
        this.childrenComment = in.readArrayList(PostCommentData.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getRegion() {
        return region;
    }

    public String getProvince() {
        return province;
    }

    public long getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(long praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<PostCommentData> getChildrenComment() {
        return childrenComment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.contentId);
        dest.writeString(this.title);
        dest.writeString(this.userName);
        dest.writeString(this.userImg);
        dest.writeString(this.headImage);
        dest.writeString(this.replyName);
        dest.writeString(this.content);
        dest.writeString(this.createtime);
        dest.writeString(this.region);
        dest.writeString(this.province);
        dest.writeLong(this.praiseCount);
        dest.writeInt(this.commentCount);
        dest.writeList(this.childrenComment);
    }

    public static final Creator<PostCommentData> CREATOR = new Creator<PostCommentData>() {
        @Override
        public PostCommentData createFromParcel(Parcel source) {
            return new PostCommentData(source);
        }

        @Override
        public PostCommentData[] newArray(int size) {
            return new PostCommentData[size];
        }
    };
}
