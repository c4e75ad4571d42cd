/*
 * Request parameters for posting a comment in a radio or TV chat: the text or an uploaded resource
 * (type, path, width, height, voice length), the commenter's phone, the comment type, and the
 * program, channel and channel type it belongs to. getMap adds the set values to the parent's map;
 * all fields are parceled after the parent's data in declaration order.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Eleven fields, each with a setter and none with a getter. getMap and the parcel pair are the
 * only code here that reads them.
 */
public class AddRTFCommandParams extends BaseParam {

    /**
     * Comment text. When null or empty it is left out of the map, so a resource-only comment sends
     * no txt key.
     */
    private String txt;
    /**
     * Kind of attached resource as the chat screen defines it (image or voice).
     */
    private int resourceType;
    /**
     * Path of the uploaded resource. Like txt, it is omitted from the map when empty.
     */
    private String resourcePath;
    /**
     * Width and height are always sent, going out as "0" when never set.
     */
    private int resourceWidth;
    private int resourceHeight;
    /**
     * Voice length as MediaUtils measures it.
     */
    private int resourceLength;
    /**
     * Left out of the map when null or empty, like the other String fields.
     */
    private String phone;
    /**
     * A String, so it is dropped when empty. The int field type, by contrast, is always sent.
     */
    private String commentType;
    private String programId;
    private String channelId;
    /**
     * Channel type, always sent, so an unset value reaches the server as "0".
     */
    private int type;

    public AddRTFCommandParams() {
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public void setResourceWidth(int resourceWidth) {
        this.resourceWidth = resourceWidth;
    }

    public void setResourceHeight(int resourceHeight) {
        this.resourceHeight = resourceHeight;
    }

    public void setResourceLength(int resourceLength) {
        this.resourceLength = resourceLength;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The parent's return value is ignored. Entries below go into the inherited map field,
        // which is also what this method returns.
        super.getMap();
        if (!TextUtils.isEmpty(txt)) {
            map.put("txt", txt);
        }
        // Int fields are put without a check because an int has no empty state. Only the String
        // fields are guarded by isEmpty.
        map.put("resourceType", String.valueOf(resourceType));
        if (!TextUtils.isEmpty(resourcePath)) {
            map.put("resourcePath", resourcePath);
        }
        // For example, with only txt "hi", programId "p1" and type 2 set, the map gains txt "hi"
        // and resourceType, resourceWidth, resourceHeight and resourceLength all "0". It also
        // gains programId "p1" and type "2", alongside the parent's entries.
        map.put("resourceWidth", String.valueOf(resourceWidth));
        map.put("resourceHeight", String.valueOf(resourceHeight));
        map.put("resourceLength", String.valueOf(resourceLength));
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        }
        if (!TextUtils.isEmpty(commentType)) {
            map.put("commentType", commentType);
        }
        if (!TextUtils.isEmpty(programId)) {
            map.put("programId", programId);
        }
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }
        map.put("type", String.valueOf(type));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes follow declaration order and must match the Parcel constructor read for read. One
        // read out of place would shift every later field.
        dest.writeString(this.txt);
        dest.writeInt(this.resourceType);
        dest.writeString(this.resourcePath);
        dest.writeInt(this.resourceWidth);
        dest.writeInt(this.resourceHeight);
        dest.writeInt(this.resourceLength);
        dest.writeString(this.phone);
        dest.writeString(this.commentType);
        dest.writeString(this.programId);
        dest.writeString(this.channelId);
        dest.writeInt(this.type);
    }

    public AddRTFCommandParams(Parcel in) {
        // Reads come after the parent's data, in the same eleven steps that writeToParcel takes.
        super(in);
        this.txt = in.readString();
        this.resourceType = in.readInt();
        this.resourcePath = in.readString();
        this.resourceWidth = in.readInt();
        this.resourceHeight = in.readInt();
        this.resourceLength = in.readInt();
        this.phone = in.readString();
        this.commentType = in.readString();
        this.programId = in.readString();
        this.channelId = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<AddRTFCommandParams> CREATOR = new Creator<AddRTFCommandParams>() {
        @Override
        public AddRTFCommandParams createFromParcel(Parcel source) {
            return new AddRTFCommandParams(source);
        }

        @Override
        public AddRTFCommandParams[] newArray(int size) {
            return new AddRTFCommandParams[size];
        }
    };
}
