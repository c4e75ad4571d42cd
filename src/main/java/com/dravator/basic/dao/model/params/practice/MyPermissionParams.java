/*
 * Builds a permission lookup request whose only own entry is the phone of the cached user. getMap
 * reads a UserInfoBean from a new CacheStore on the application context on each call. The class
 * has no fields, so its parcel methods just hand off to BaseParam.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import android.text.TextUtils;

import utils.AppContext;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import app.api.CacheStore;

import java.util.HashMap;

public class MyPermissionParams extends BaseParam {


    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The user info is fetched on every call, so the object keeps no copy of it.
        UserInfoBean userInfoBean = new CacheStore(AppContext.getContext()).getUserInfo();
        // The phone is added only when cached user info exists and its phone is non-empty;
        // otherwise the map holds just the parent's entries.
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getPhone())) {
            map.put("phone", userInfoBean.getPhone());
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
    }

    public MyPermissionParams() {
    }

    public MyPermissionParams(Parcel in) {
        super(in);
    }

    public static final Creator<MyPermissionParams> CREATOR = new Creator<MyPermissionParams>() {
        @Override
        public MyPermissionParams createFromParcel(Parcel source) {
            return new MyPermissionParams(source);
        }

        @Override
        public MyPermissionParams[] newArray(int size) {
            return new MyPermissionParams[size];
        }
    };
}
