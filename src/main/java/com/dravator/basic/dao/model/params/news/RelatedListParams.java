/*
 * Carries a related-recommendation request: the user id, the content id and the number of items to
 * return. It is built from a GetRelatedRecomListParams or restored from a Parcel. getMap puts its
 * entries into the inherited map before calling the parent getMap and returns whatever the parent
 * returns. Parcel data is written and read as userId, contentId and itemNumber after the parent's
 * data.
 */
package com.dravator.basic.dao.model.params.news;

import app.user.UserManager;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.RecommendPublicCloudParam;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

import java.util.HashMap;

public class RelatedListParams extends RecommendPublicCloudParam {


    /**
     * userId : 用户ID
     * contentId : 新闻ID
     * itemNumber : 需要返回数据总数量
     */

    private String userId;
    private String contentId;
    private int itemNumber;

    public RelatedListParams(GetRelatedRecomListParams params) {
        // The user id is captured once here from UserManager, so a later change of user does not
        // update it unless setUserId is called.
        this.userId = UserManager.getInstance().getUserId();
        this.contentId = params.getContentId();
        this.itemNumber = params.getItemNumber();
    }

    public String getContentId() {
        return contentId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    @Override
    public HashMap<String, String> getMap() {
        // userId is sent only when UserManager currently reports one, but the value sent is the
        // one stored in the field, not a fresh lookup.
        if (UserManager.getInstance().hasUserId()) {
            map.put("userId", userId);
        }
        map.put("contentId", contentId);
        map.put("itemNumber", String.valueOf(itemNumber));
        // The parent's getMap runs after these three puts, and its result is what the caller
        // receives.
        return super.getMap();
    }

    public String getUserId() {
        return userId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.contentId);
        dest.writeInt(this.itemNumber);
    }

    public RelatedListParams() {
    }

    /**
     * Reading order must mirror writeToParcel: the parent's data, then userId, contentId and
     * itemNumber.
     */
    public RelatedListParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.contentId = in.readString();
        this.itemNumber = in.readInt();
    }

    public static final Creator<RelatedListParams> CREATOR = new Creator<RelatedListParams>() {
        @Override
        public RelatedListParams createFromParcel(Parcel source) {
            return new RelatedListParams(source);
        }

        @Override
        public RelatedListParams[] newArray(int size) {
            return new RelatedListParams[size];
        }
    };
}
