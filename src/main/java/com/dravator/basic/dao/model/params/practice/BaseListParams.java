/*
 * Collects paging values and two optional filters, baseTypeArr and queryName, for list requests.
 * getMap sends the phone taken from UserManager when the map is built, not the phone field. That
 * field is only kept through its getter, its setter and the parcel. The parcel carries phone,
 * baseTypeArr, queryName, pageNum and pageSize in that order after the parent's data, and the
 * Parcel constructor reads them back the same way.
 */
package com.dravator.basic.dao.model.params.practice;

import app.user.UserManager;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * desc : 列表页的请求参数基类
 */
public class BaseListParams extends BaseParam {


    /**
     * phone : phone
     * baseTypeArr : baseTypeArr
     * queryName : queryName
     * pageNum : pageNum
     * pageSize : pageSize
     */

    private String phone;
    private String baseTypeArr;
    private String queryName;
    private int pageNum;
    private int pageSize;

    public String getBaseTypeArr() {
        return baseTypeArr;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The value comes from the signed-in user, so setPhone has no effect on what this map
        // contains.
        map.put("phone", UserManager.getInstance().getOrCreateUserInfo().getPhone());
        // Each filter is added only when TextUtils.isEmpty is false, so both null and "" leave the
        // key out.
        if (!TextUtils.isEmpty(baseTypeArr)) {
            map.put("baseTypeArr", baseTypeArr);
        }
        if (!TextUtils.isEmpty(queryName)) {
            map.put("queryName", queryName);
        }
        // The paging values are always present, and a default of 0 is sent as "0".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPhone() {
        return phone;
    }

    public String getQueryName() {
        return queryName;
    }

    public void setBaseTypeArr(String baseTypeArr) {
        this.baseTypeArr = baseTypeArr;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.phone);
        dest.writeString(this.baseTypeArr);
        dest.writeString(this.queryName);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public BaseListParams() {
    }

    /**
     * Must read in exactly the order writeToParcel wrote: phone, baseTypeArr, queryName, then the
     * two ints.
     */
    public BaseListParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.baseTypeArr = in.readString();
        this.queryName = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<BaseListParams> CREATOR = new Parcelable.Creator<BaseListParams>() {
        @Override
        public BaseListParams createFromParcel(Parcel source) {
            return new BaseListParams(source);
        }

        @Override
        public BaseListParams[] newArray(int size) {
            return new BaseListParams[size];
        }
    };
}
