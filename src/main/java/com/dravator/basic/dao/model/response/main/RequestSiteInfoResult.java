/*
 * The site information of the static site JSON (or of the site-info API when that file has no id):
 * the site id, the JSON paths of the ads, the pop-up, the version check and the floating entry, the
 * channels the site publishes with their versions, the mini apps to preload, the agreement and
 * privacy links, the PaiPai switch and expandInfo, a JSON string of the site switches that
 * AppThemeInstance reads (theme type and the like). The data layer caches it after a successful
 * fetch. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

@SuppressWarnings("unchecked")
public class RequestSiteInfoResult extends BaseResponse {

    private String id;
    /**
     * JSON object as a string, e.g. {"themeType":0}; AppThemeInstance.parseThemeType reads it.
     */
    private String expandInfo;
    private String adJsonPath;
    private String ejectJsonPath;
    private String versionJsonPath;
    private String floatJsonPath;
    private String privacyStatementUrl;
    private String agreementUrl;
    /**
     * 1 when the site opened PaiPai (users' short videos).
     */
    private int isOpenPaiPai;
    private List<ChannelJson> channelsJson;
    private List<String> microAppList;

    public RequestSiteInfoResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected RequestSiteInfoResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.expandInfo = in.readString();
        this.adJsonPath = in.readString();
        this.ejectJsonPath = in.readString();
        this.versionJsonPath = in.readString();
        this.floatJsonPath = in.readString();
        this.privacyStatementUrl = in.readString();
        this.agreementUrl = in.readString();
        this.isOpenPaiPai = in.readInt();
        this.channelsJson = in.readArrayList(ChannelJson.class.getClassLoader());
        this.microAppList = in.createStringArrayList();
    }

    public String getId() {
        return id;
    }

    public String getExpandInfo() {
        return expandInfo;
    }

    public String getAdJsonPath() {
        return adJsonPath;
    }

    public String getEjectJsonPath() {
        return ejectJsonPath;
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }

    public String getFloatJsonPath() {
        return floatJsonPath;
    }

    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public int getIsOpenPaiPai() {
        return isOpenPaiPai;
    }

    public List<ChannelJson> getChannelsJson() {
        return channelsJson;
    }

    public List<String> getMicroAppList() {
        return microAppList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.expandInfo);
        dest.writeString(this.adJsonPath);
        dest.writeString(this.ejectJsonPath);
        dest.writeString(this.versionJsonPath);
        dest.writeString(this.floatJsonPath);
        dest.writeString(this.privacyStatementUrl);
        dest.writeString(this.agreementUrl);
        dest.writeInt(this.isOpenPaiPai);
        dest.writeList(this.channelsJson);
        dest.writeStringList(this.microAppList);
    }

    public static final Creator<RequestSiteInfoResult> CREATOR = new Creator<RequestSiteInfoResult>() {
        @Override
        public RequestSiteInfoResult createFromParcel(Parcel source) {
            return new RequestSiteInfoResult(source);
        }

        @Override
        public RequestSiteInfoResult[] newArray(int size) {
            return new RequestSiteInfoResult[size];
        }
    };
}
