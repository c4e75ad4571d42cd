/*
 * Parameters for getting a live chat user signature: type ("1" for a logged-in user, "0" for a
 * guest), the user's head image and name, the chat channel type, and myUserId, which guests fill
 * with the device id. getMap adds type, headImg, channelType, userName and myUserId to the map the
 * parent builds, leaving out type, headImg, userName and myUserId when empty. The Parcel data
 * carries type, headImg, channelType, userName and myUserId in that order after the parent's data,
 * and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LiveUserSignParams extends BaseParam {

    private String type;
    private String headImg;
    private int channelType;
    private String userName;
    private String myUserId;

    public LiveUserSignParams() {
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeadImg() {
        return this.headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getChannelType() {
        return this.channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMyUserId() {
        return this.myUserId;
    }

    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(headImg)) {
            map.put("headImg", headImg);
        }
        map.put("channelType", String.valueOf(channelType));
        if (!TextUtils.isEmpty(userName)) {
            map.put("userName", userName);
        }
        if (!TextUtils.isEmpty(myUserId)) {
            map.put("myUserId", myUserId);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
        dest.writeString(this.headImg);
        dest.writeInt(this.channelType);
        dest.writeString(this.userName);
        dest.writeString(this.myUserId);
    }

    public LiveUserSignParams(Parcel in) {
        super(in);
        this.type = in.readString();
        this.headImg = in.readString();
        this.channelType = in.readInt();
        this.userName = in.readString();
        this.myUserId = in.readString();
    }

    public static final Creator<LiveUserSignParams> CREATOR = new Creator<LiveUserSignParams>() {
        @Override
        public LiveUserSignParams createFromParcel(Parcel source) {
            return new LiveUserSignParams(source);
        }

        @Override
        public LiveUserSignParams[] newArray(int size) {
            return new LiveUserSignParams[size];
        }
    };
}
