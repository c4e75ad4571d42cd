/*
 * Builds a common, signed parameter map. getMap fills platform, a timestamp, an app key, the
 * device id and an optional version name, then adds a signature computed over the map's values.
 * The constructor only records the site id and the construction time, and the app id falls back to
 * a fixed key when unset. Subclasses call getMap first and then put their own keys into the shared
 * map. Parcel support writes map, site id, time, version, platform, app id and the isAddTime flag in one
 * fixed order.
 */
package com.dravator.basic.dao.model.params;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import util.SignUtils;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import device.DeviceUtil;

@SuppressLint("ParcelCreator")
public class PublicCloudBaseParam implements Parcelable {
    /**
     * The salt is added as one extra value before sorting, so every signature depends on it.
     */
    public String salt = "YOUR_SIGN_SALT";
    
    public String appId;
    public String siteId;
    public  long currentTimeMillis;
    private boolean isAddTime = true;

    public HashMap<String, String> map;
    public String versionName;
    public String platform;


    public PublicCloudBaseParam() {
        map = new HashMap<>();
        siteId = AppThemeInstance.getInstance().getConfig().getSiteId();
        currentTimeMillis = System.currentTimeMillis();
    }

    public String getAppId() {
        return appId;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    //除signature外的非空参数值与salt排序后拼接，再计算签名
    private String createSignature(HashMap<String, String> map) {
        // Only values are collected, not keys; the signature entry and null or empty values are
        // skipped. For example, values "b" and "a" with salt "s" sort to a, b, s, and the string
        // "abs" is signed.
        List<String> list = new ArrayList<>();

        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (!TextUtils.equals(entry.getKey(), "signature") && !TextUtils.isEmpty(map.get(entry.getKey()))) {
                list.add(map.get(entry.getKey()));
            }
        }

        list.add(salt);

        // Sorting uses natural String order, so the signed string does not depend on HashMap
        // iteration order.
        Collections.sort(list);

        StringBuffer stringBuffer2 = new StringBuffer();

        for (String string : list) {
            stringBuffer2.append(string);
        }

        String encryptString = SignUtils.sign(stringBuffer2.toString());

        return encryptString;
    }

    public HashMap<String, String> getMap() {
        //未设置appId时使用默认appKey
        if (TextUtils.isEmpty(appId)){
            appId = "YOUR_APP_KEY";
        }

        map.put("platform", "android");
        if (currentTimeMillis != -1L) {
            // A value of -1 omits the timestamp, 0 uses the time of this call, and any other value
            // is sent as stored.
            map.put("timestamp", Long.toString(currentTimeMillis == 0 ? System.currentTimeMillis() : currentTimeMillis));
        }
        map.put("appKey", appId);
        map.put("devId", DeviceUtil.getDeviceId());
        if (!TextUtils.isEmpty(versionName)){
            map.put("versionName",versionName);
        }
        // The signature is computed last, over the entries present at this point. Because the old
        // signature entry is excluded, a repeated call never signs its previous signature.
        map.put("signature",createSignature(map));
        return map;
    }

    public HashMap<String, String> getMapNotNull() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();

        HashMap<String, String> objectObjectHashMap = getMap();
        for (String key : objectObjectHashMap.keySet()) {
            if (objectObjectHashMap.get(key) != null)
                stringStringHashMap.put(key, objectObjectHashMap.get(key));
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
        // The order must match the Parcel constructor, and subclasses append their fields after
        // the flag byte.
        dest.writeSerializable(this.map);
        dest.writeString(this.siteId);
        dest.writeLong(this.currentTimeMillis);
        dest.writeString(this.versionName);
        dest.writeString(this.platform);
        dest.writeString(this.appId);
        dest.writeByte(isAddTime ? (byte) 1 : (byte) 0);
    }

    public PublicCloudBaseParam(Parcel in) {
        this.map = (HashMap<String, String>) in.readSerializable();
        this.siteId = in.readString();
        this.currentTimeMillis = in.readLong();
        this.versionName = in.readString();
        this.platform = in.readString();
        this.appId = in.readString();
        this.isAddTime = in.readByte() != 0;
    }

    public boolean isAddTime() {
        return isAddTime;
    }

    public void setAddTime(boolean addTime) {
        isAddTime = addTime;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
