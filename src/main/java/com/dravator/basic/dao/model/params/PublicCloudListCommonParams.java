/*
 * Adds paging and the cached user's id to the signed map from PublicCloudBaseParam for list
 * requests. It carries pageNum and pageSize through a Parcel after the base fields.
 */
package com.dravator.basic.dao.model.params;

import android.os.Parcel;
import android.text.TextUtils;

import utils.AppContext;

import com.dravator.basic.dao.model.response.user.UserInfoBean;

import app.api.CacheStore;

import java.util.HashMap;

/**
 * 列表读取的的公共配置属性
 */
public class PublicCloudListCommonParams extends PublicCloudBaseParam {

    /**
     * Both paging fields default to 0 and are sent as "0" until set.
     */
    private int pageSize;

    private int pageNum;

    public PublicCloudListCommonParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // super.getMap signs the map before the keys below are put, so it is called again after
        // them; that call finds them in the shared map and signs them too.
        super.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        UserInfoBean userInfoBean = new CacheStore(AppContext.getContext()).getUserInfo();
        if (null != userInfoBean && !TextUtils.isEmpty(userInfoBean.getId())){
            // The same cached user id is sent under both userId and thirdId; with no cached user,
            // neither key is added.
            map.put("userId", userInfoBean.getId());
            map.put("thirdId", userInfoBean.getId());
        }

        super.getMap();
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PublicCloudListCommonParams> CREATOR = new Creator<PublicCloudListCommonParams>() {
        @Override
        public PublicCloudListCommonParams createFromParcel(Parcel source) {
            return new PublicCloudListCommonParams(source);
        }

        @Override
        public PublicCloudListCommonParams[] newArray(int size) {
            return new PublicCloudListCommonParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public PublicCloudListCommonParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }
}
