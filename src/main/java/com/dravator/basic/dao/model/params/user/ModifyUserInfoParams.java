/*
 * Parameters for changing the signed-in user's profile: the new user name, the personal comment
 * (signature) and sex. UserInfoBean.convert2ModifyUserInfo fills comment and sex from a cached
 * profile. getMap adds userName, comment and sex to the map the parent builds, leaving out
 * userName and comment when empty. The Parcel data carries userName, comment and sex in that order
 * after the parent's data, and the Parcel constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ModifyUserInfoParams extends BaseParam {

    private String userName;
    private String comment;
    private int sex;

    public ModifyUserInfoParams() {
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(userName)) {
            map.put("userName", userName);
        }
        if (!TextUtils.isEmpty(comment)) {
            map.put("comment", comment);
        }
        map.put("sex", String.valueOf(sex));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userName);
        dest.writeString(this.comment);
        dest.writeInt(this.sex);
    }

    public ModifyUserInfoParams(Parcel in) {
        super(in);
        this.userName = in.readString();
        this.comment = in.readString();
        this.sex = in.readInt();
    }

    public static final Creator<ModifyUserInfoParams> CREATOR = new Creator<ModifyUserInfoParams>() {
        @Override
        public ModifyUserInfoParams createFromParcel(Parcel source) {
            return new ModifyUserInfoParams(source);
        }

        @Override
        public ModifyUserInfoParams[] newArray(int size) {
            return new ModifyUserInfoParams[size];
        }
    };
}
