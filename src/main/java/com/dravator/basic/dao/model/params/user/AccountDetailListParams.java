/*
 * Parameters for one page of the account (beans) detail list: the month, the business code, the
 * flow direction (1 income, -1 spending, 0 all), the page number, and the user's account id,
 * lessee code and utoken from the cached profile. getMap adds month, businessCode, flow, pageNum,
 * utoken, lesseeCode and accountId to the map the parent builds, leaving out month, businessCode,
 * utoken, lesseeCode and accountId when empty (an empty month or businessCode takes out the one an
 * earlier call put). The Parcel data carries month, businessCode, flow,
 * pageNum, utoken, lesseeCode and accountId in that order after the parent's data, and the Parcel
 * constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AccountDetailListParams extends BaseParam {

    private String month;
    private String businessCode;
    private int flow;
    private int pageNum;
    private String utoken;
    private String lesseeCode;
    private String accountId;

    public AccountDetailListParams() {
    }

    public String getMonth() {
        return this.month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getBusinessCode() {
        return this.businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public int getFlow() {
        return this.flow;
    }

    public void setFlow(int flow) {
        this.flow = flow;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getUtoken() {
        return this.utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public String getLesseeCode() {
        return this.lesseeCode;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(month)) {
            map.put("month", month);
        } else {
            map.remove("month");
        }
        if (!TextUtils.isEmpty(businessCode)) {
            map.put("businessCode", businessCode);
        } else {
            map.remove("businessCode");
        }
        map.put("flow", String.valueOf(flow));
        map.put("pageNum", String.valueOf(pageNum));
        if (!TextUtils.isEmpty(utoken)) {
            map.put("utoken", utoken);
        }
        if (!TextUtils.isEmpty(lesseeCode)) {
            map.put("lesseeCode", lesseeCode);
        }
        if (!TextUtils.isEmpty(accountId)) {
            map.put("accountId", accountId);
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
        dest.writeString(this.month);
        dest.writeString(this.businessCode);
        dest.writeInt(this.flow);
        dest.writeInt(this.pageNum);
        dest.writeString(this.utoken);
        dest.writeString(this.lesseeCode);
        dest.writeString(this.accountId);
    }

    public AccountDetailListParams(Parcel in) {
        super(in);
        this.month = in.readString();
        this.businessCode = in.readString();
        this.flow = in.readInt();
        this.pageNum = in.readInt();
        this.utoken = in.readString();
        this.lesseeCode = in.readString();
        this.accountId = in.readString();
    }

    public static final Creator<AccountDetailListParams> CREATOR = new Creator<AccountDetailListParams>() {
        @Override
        public AccountDetailListParams createFromParcel(Parcel source) {
            return new AccountDetailListParams(source);
        }

        @Override
        public AccountDetailListParams[] newArray(int size) {
            return new AccountDetailListParams[size];
        }
    };
}
