/*
 * One live radio or TV channel as the channel list returns it: id, title, channel name and the
 * program now on air, the stream, share and external link URLs, the cover images, the creation
 * time, a type, the recording switch, the broadcast-image flag, a shield status and the chat room
 * settings. Gson fills it from JSON. Screens pass it whole in Intents and Bundles, singly and as
 * lists, so it implements Parcelable; the Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. The no-argument constructor leaves every string null and every int 0.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class RTFLiveBean implements Parcelable {
    private String id;
    private String title;
    private String channelName;
    /**
     * Name of the program now on air; list rows show it only while shieldStatus is 0.
     */
    private String liveProgramName;
    /**
     * Live stream address. An empty value sends the channel to the screen without a live stream.
     */
    private String url;
    private String shareUrl;
    /**
     * 1 means the channel opens otherUrl as a web page instead of a live screen.
     */
    private int linkType;
    private String otherUrl;
    private String coverImg;
    private String coverImg_s;
    private String createtime;
    /**
     * Compared with 1 by the share button of the screen without a live stream.
     */
    private int type;
    /**
     * Whether the channel keeps recordings; 1 means on, which isOpenRecord reports as true.
     */
    private int recordSwitch;
    /**
     * 0 makes the live detail player run in audio mode.
     */
    private int isBroadcastImg;
    /**
     * 0 lets list rows show liveProgramName; any other value hides it.
     */
    private int shieldStatus;
    private int chatType;
    private int chatRoomType;
    private String roomId;

    public RTFLiveBean() {
    }

    /**
     * Reads the values in the sequence writeToParcel writes them; a change on one side only would
     * shift every later value into the wrong field.
     */
    public RTFLiveBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        channelName = in.readString();
        liveProgramName = in.readString();
        url = in.readString();
        shareUrl = in.readString();
        linkType = in.readInt();
        otherUrl = in.readString();
        coverImg = in.readString();
        coverImg_s = in.readString();
        createtime = in.readString();
        type = in.readInt();
        recordSwitch = in.readInt();
        isBroadcastImg = in.readInt();
        shieldStatus = in.readInt();
        chatType = in.readInt();
        chatRoomType = in.readInt();
        roomId = in.readString();
    }

    public static final Creator<RTFLiveBean> CREATOR = new Creator<RTFLiveBean>() {
        @Override
        public RTFLiveBean createFromParcel(Parcel in) {
            return new RTFLiveBean(in);
        }

        @Override
        public RTFLiveBean[] newArray(int size) {
            return new RTFLiveBean[size];
        }
    };

    public String getChannelName() {
        return channelName;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public int getIsBroadcastImg() {
        return isBroadcastImg;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getShieldStatus() {
        return shieldStatus;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * True only when recordSwitch is 1; 0 or any other value reads as false.
     */
    public boolean isOpenRecord() {
        return recordSwitch == 1;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChatRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBroadcastImg(int isBroadcastImg) {
        this.isBroadcastImg = isBroadcastImg;
    }

    public void setRecordSwitch(int recordSwitch) {
        this.recordSwitch = recordSwitch;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(channelName);
        dest.writeString(liveProgramName);
        dest.writeString(url);
        dest.writeString(shareUrl);
        dest.writeInt(linkType);
        dest.writeString(otherUrl);
        dest.writeString(coverImg);
        dest.writeString(coverImg_s);
        dest.writeString(createtime);
        dest.writeInt(type);
        dest.writeInt(recordSwitch);
        dest.writeInt(isBroadcastImg);
        dest.writeInt(shieldStatus);
        dest.writeInt(chatType);
        dest.writeInt(chatRoomType);
        dest.writeString(roomId);
    }
}
