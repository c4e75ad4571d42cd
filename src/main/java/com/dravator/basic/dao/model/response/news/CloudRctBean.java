/*
 * One job of the cloud recruitment card: its id, post and company names, the company logo, the
 * wage range and its unit (salaryType), the industries (one string, split by the list) and the
 * recommended and famous-company flags. Parcelable; the Parcel constructor reads the fields in the
 * order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudRctBean implements Parcelable {

    private String id;
    private String postName;
    private String businessName;
    private String logo;
    private int minimumWage;
    private int maximumWage;
    /**
     * 1 per month, 2 per day, 3 per hour; other values negotiable.
     */
    private int salaryType;
    private String industryInfo;
    private int recommend;
    private int famousBusiness;

    public CloudRctBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CloudRctBean(Parcel in) {
        this.id = in.readString();
        this.postName = in.readString();
        this.businessName = in.readString();
        this.logo = in.readString();
        this.minimumWage = in.readInt();
        this.maximumWage = in.readInt();
        this.salaryType = in.readInt();
        this.industryInfo = in.readString();
        this.recommend = in.readInt();
        this.famousBusiness = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getPostName() {
        return postName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getLogo() {
        return logo;
    }

    public int getMinimumWage() {
        return minimumWage;
    }

    public int getMaximumWage() {
        return maximumWage;
    }

    public int getSalaryType() {
        return salaryType;
    }

    public String getIndustryInfo() {
        return industryInfo;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getFamousBusiness() {
        return famousBusiness;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.postName);
        dest.writeString(this.businessName);
        dest.writeString(this.logo);
        dest.writeInt(this.minimumWage);
        dest.writeInt(this.maximumWage);
        dest.writeInt(this.salaryType);
        dest.writeString(this.industryInfo);
        dest.writeInt(this.recommend);
        dest.writeInt(this.famousBusiness);
    }

    public static final Creator<CloudRctBean> CREATOR = new Creator<CloudRctBean>() {
        @Override
        public CloudRctBean createFromParcel(Parcel source) {
            return new CloudRctBean(source);
        }

        @Override
        public CloudRctBean[] newArray(int size) {
            return new CloudRctBean[size];
        }
    };
}
