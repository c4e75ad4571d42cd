/*
 * Parameters for logging in with a third-party account (WeChat "wx", QQ "qq" or Weibo "wb"): the
 * platform's open id and tokens, the profile data it returned (head image, user name, sex), the
 * push device token and, for QQ, the app's consumer key. getMap adds type, openid, accessToken,
 * refreshToken, oauthConsumerKey, headimg, username, sex and deviceToken to the map the parent
 * builds, leaving out type, openid, accessToken, refreshToken, oauthConsumerKey, headimg,
 * username, sex and deviceToken when empty. The Parcel data carries type, openid, accessToken,
 * refreshToken, oauthConsumerKey, headimg, username, sex and deviceToken in that order after the
 * parent's data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ThirdLoginParams extends BaseParam {

    private String type;
    private String openid;
    private String accessToken;
    private String refreshToken;
    private String oauthConsumerKey;
    private String headimg;
    private String username;
    private String sex;
    private String deviceToken;

    public ThirdLoginParams() {
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOpenid() {
        return this.openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getOauthConsumerKey() {
        return this.oauthConsumerKey;
    }

    public void setOauthConsumerKey(String oauthConsumerKey) {
        this.oauthConsumerKey = oauthConsumerKey;
    }

    public String getHeadimg() {
        return this.headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDeviceToken() {
        return this.deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(openid)) {
            map.put("openid", openid);
        }
        if (!TextUtils.isEmpty(accessToken)) {
            map.put("accessToken", accessToken);
        }
        if (!TextUtils.isEmpty(refreshToken)) {
            map.put("refreshToken", refreshToken);
        }
        if (!TextUtils.isEmpty(oauthConsumerKey)) {
            map.put("oauthConsumerKey", oauthConsumerKey);
        }
        if (!TextUtils.isEmpty(headimg)) {
            map.put("headimg", headimg);
        }
        if (!TextUtils.isEmpty(username)) {
            map.put("username", username);
        }
        if (!TextUtils.isEmpty(sex)) {
            map.put("sex", sex);
        }
        if (!TextUtils.isEmpty(deviceToken)) {
            map.put("deviceToken", deviceToken);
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
        dest.writeString(this.openid);
        dest.writeString(this.accessToken);
        dest.writeString(this.refreshToken);
        dest.writeString(this.oauthConsumerKey);
        dest.writeString(this.headimg);
        dest.writeString(this.username);
        dest.writeString(this.sex);
        dest.writeString(this.deviceToken);
    }

    public ThirdLoginParams(Parcel in) {
        super(in);
        this.type = in.readString();
        this.openid = in.readString();
        this.accessToken = in.readString();
        this.refreshToken = in.readString();
        this.oauthConsumerKey = in.readString();
        this.headimg = in.readString();
        this.username = in.readString();
        this.sex = in.readString();
        this.deviceToken = in.readString();
    }

    public static final Creator<ThirdLoginParams> CREATOR = new Creator<ThirdLoginParams>() {
        @Override
        public ThirdLoginParams createFromParcel(Parcel source) {
            return new ThirdLoginParams(source);
        }

        @Override
        public ThirdLoginParams[] newArray(int size) {
            return new ThirdLoginParams[size];
        }
    };
}
