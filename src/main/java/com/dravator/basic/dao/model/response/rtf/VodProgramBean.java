/*
 * One on-demand episode of a radio or TV program: its id and the id of the program it belongs to,
 * title, summary, cover, play and share URLs, creation time, a type, the chat room settings and a
 * select flag. Gson fills it from the episode list JSON. The select flag is client state only: the
 * episode lists set it to mark the row that is playing. The detail screens receive an episode as
 * a Parcelable extra, so the Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. The no-argument constructor leaves every string null, every int 0
 * and select false.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class VodProgramBean implements Parcelable {
    private String id;
    /**
     * Id of the program this episode belongs to; the horizontal list uses it to request the
     * episode's snippets.
     */
    private String programId;
    private String title;
    private String summary;
    private String coverImg;
    private String playUrl;
    private String shareUrl;
    private String createtime;
    private int type;
    private int chatType;
    private int chatRoomType;
    private String roomId;
    /**
     * True for the episode row currently highlighted as playing.
     */
    private boolean select;

    public VodProgramBean() {
    }

    /**
     * Reads the values in the sequence writeToParcel writes them; a change on one side only would
     * shift every later value into the wrong field.
     */
    public VodProgramBean(Parcel in) {
        id = in.readString();
        programId = in.readString();
        title = in.readString();
        summary = in.readString();
        coverImg = in.readString();
        playUrl = in.readString();
        shareUrl = in.readString();
        createtime = in.readString();
        type = in.readInt();
        chatType = in.readInt();
        chatRoomType = in.readInt();
        roomId = in.readString();
        select = in.readByte() != 0;
    }

    public static final Creator<VodProgramBean> CREATOR = new Creator<VodProgramBean>() {
        @Override
        public VodProgramBean createFromParcel(Parcel in) {
            return new VodProgramBean(in);
        }

        @Override
        public VodProgramBean[] newArray(int size) {
            return new VodProgramBean[size];
        }
    };

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getProgramId() {
        return programId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setChatRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(programId);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(coverImg);
        dest.writeString(playUrl);
        dest.writeString(shareUrl);
        dest.writeString(createtime);
        dest.writeInt(type);
        dest.writeInt(chatType);
        dest.writeInt(chatRoomType);
        dest.writeString(roomId);
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
