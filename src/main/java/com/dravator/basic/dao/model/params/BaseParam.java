/*
 * Collects the parameters shared by requests: site id and apiSign from the app config, device id,
 * platform, version name, a client timestamp and the cached user's id. The constructor snapshots
 * these into public fields. getMap copies them into one shared HashMap that subclasses then extend
 * with their own keys, and getMapNotNull returns a copy without null values. The object is
 * Parcelable, writing its fields in a fixed order that readFromParcel and the Parcel constructor
 * read back.
 */
package com.dravator.basic.dao.model.params;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import utils.AppContext;
import bh.CommentDialogHelper;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import app.api.CacheStore;

import java.util.HashMap;
import java.util.Set;

import device.DeviceUtil;

@SuppressLint("ParcelCreator")
public class BaseParam implements Parcelable{

    public  String userId;

    //接口签名
    public  String apiSign;

    //获取user端当前时间毫秒数
    public long currentTimeMillis;

    public String appId;
    public String siteId;

    /**
     * This map is reused across getMap calls, so keys put by earlier calls or by subclasses stay
     * until they are overwritten.
     */
    public HashMap<String, String> map;
    public String versionName;
    public String platform;


    public BaseParam() {
        map = new HashMap<>();
        siteId = AppThemeInstance.getInstance().getConfig().getSiteId();
        currentTimeMillis = System.currentTimeMillis();
        appId = DeviceUtil.getDeviceId();
        platform = "android";
        versionName = CommentDialogHelper.getVersionName(AppContext.getContext());
        apiSign = AppThemeInstance.getInstance().getConfig().getApiSign();
        // userId is set only when a cached user with a non-empty id exists; otherwise it stays
        // null.
        UserInfoBean userInfoBean = new CacheStore(AppContext.getContext()).getUserInfo();
        if (null != userInfoBean && !TextUtils.isEmpty(userInfoBean.getId())) {
            userId = userInfoBean.getId();
        }
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public HashMap<String, String> getMap() {
        map.put("appId", appId);
        map.put("siteId", siteId);
        map.put("platform", platform);
        map.put("versionName", versionName);
        map.put("apiSign", apiSign);
        // A value of -1 leaves the timestamp out, and 0 stamps it with the time of this call. Any
        // other value, such as the construction time, is sent as stored.
        if (currentTimeMillis != -1L) {
            map.put("currentTimeMillis", Long.toString(currentTimeMillis == 0 ? System.currentTimeMillis() : currentTimeMillis));
        }
        // The cached user is read again on each call, so a user stored after construction still
        // gets its id into the map; the userId field is not consulted here.
        UserInfoBean userInfoBean = new CacheStore(AppContext.getContext()).getUserInfo();
        if (null != userInfoBean && !TextUtils.isEmpty(userInfoBean.getId())) {
            map.put("userId", userInfoBean.getId());
        }
        return map;
    }

    public HashMap<String, String> getMapNotNull() {
        // Each check calls getMap again, which rewrites the same shared map. Only non-null values
        // are copied into the new map.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        Set<String> stringSet = getMap().keySet();
        for (String key : stringSet) {
            if (getMap().get(key) != null)
                stringStringHashMap.put(key, getMap().get(key));
        }
        return stringStringHashMap;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.map);
        dest.writeString(this.siteId);
        dest.writeString(this.appId);
        dest.writeString(this.userId);
        dest.writeString(apiSign);
        dest.writeLong(this.currentTimeMillis);
        dest.writeString(this.versionName);
        dest.writeString(this.platform);
    }

    public void readFromParcel(Parcel source) {
        this.map = (HashMap<String, String>) source.readSerializable();
        this.siteId = source.readString();
        this.appId = source.readString();
        this.userId = source.readString();
        this.apiSign = source.readString();
        this.currentTimeMillis = source.readLong();
        this.versionName = source.readString();
        this.platform = source.readString();
    }

    public BaseParam(Parcel in) {
        this.map = (HashMap<String, String>) in.readSerializable();
        this.siteId = in.readString();
        this.appId = in.readString();
        this.userId = in.readString();
        this.apiSign = in.readString();
        this.currentTimeMillis = in.readLong();
        this.versionName = in.readString();
        this.platform = in.readString();
    }

}
