/*
 * The live information of a radio or TV channel: id, channel name, the program on air (as
 * liveProgramName, and programName on the program endpoints), the stream and share URLs, the
 * cover, the kind (type), the recording switch, whether it broadcasts a picture and the chat room
 * settings. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

/**
 * Unlike the list results it reads no list, so it needs no unchecked suppression. Its parcel is
 * the BaseResponse part followed by 13 own values.
 */
public class RTFLiveInfoResult extends BaseResponse {

    private String id;
    private String channelName;
    /**
     * programName and liveProgramName are neighbouring Strings. Swapping their order on one side
     * would not fail; it would silently swap the two names.
     */
    private String programName;
    private String liveProgramName;
    private String url;
    private String shareUrl;
    private String coverImg;
    private int type;
    /**
     * getRecordSwitch hands out this raw int, and RTFLiveBean has isOpenRecord to turn its own
     * switch into a boolean, but nothing here does, so callers make the comparison themselves.
     */
    private int recordSwitch;
    private int isBroadcastImg;
    private String roomId;
    private int chatRoomType;
    private int chatType;

    public RTFLiveInfoResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected RTFLiveInfoResult(Parcel in) {
        // The superclass part must be read first because super.writeToParcel writes it before
        // these fields.
        super(in);
        this.id = in.readString();
        this.channelName = in.readString();
        this.programName = in.readString();
        this.liveProgramName = in.readString();
        this.url = in.readString();
        this.shareUrl = in.readString();
        this.coverImg = in.readString();
        // After the seven Strings come three ints, then roomId as a String, then two more ints.
        // Each read must keep that kind and order.
        this.type = in.readInt();
        this.recordSwitch = in.readInt();
        this.isBroadcastImg = in.readInt();
        this.roomId = in.readString();
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getProgramName() {
        return programName;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public String getUrl() {
        return url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getType() {
        return type;
    }

    public int getRecordSwitch() {
        return recordSwitch;
    }

    public int getIsBroadcastImg() {
        return isBroadcastImg;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call writes the BaseResponse part first, matching super(in) in the constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.channelName);
        dest.writeString(this.programName);
        dest.writeString(this.liveProgramName);
        dest.writeString(this.url);
        dest.writeString(this.shareUrl);
        dest.writeString(this.coverImg);
        dest.writeInt(this.type);
        dest.writeInt(this.recordSwitch);
        dest.writeInt(this.isBroadcastImg);
        dest.writeString(this.roomId);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
    }

    /**
     * When it unparcels, Android finds this field by the name CREATOR, and createFromParcel passes
     * the parcel to the protected constructor.
     */
    public static final Creator<RTFLiveInfoResult> CREATOR = new Creator<RTFLiveInfoResult>() {
        @Override
        public RTFLiveInfoResult createFromParcel(Parcel source) {
            return new RTFLiveInfoResult(source);
        }

        @Override
        public RTFLiveInfoResult[] newArray(int size) {
            return new RTFLiveInfoResult[size];
        }
    };
}
