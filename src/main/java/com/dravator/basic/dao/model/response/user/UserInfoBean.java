/*
 * Holds a user's profile from a server response and carries it between Android components by
 * parceling. The getters add fallbacks: a pending-audit avatar or nickname replaces the approved
 * one, a switched media id overrides the base one, and some null strings or lists become empty
 * values. The Parcel constructor, readFromParcel and writeToParcel each handle the superclass's
 * fields first. They then move this class's fields in one fixed order, so the three must change
 * together. convert2ModifyUserInfo turns the profile into a modification request that carries only
 * the comment and sex.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import util.CacheMonitor;
import util.StringUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcel handling is layered on BaseResponse: its Parcel constructor, readFromParcel and
 * writeToParcel are always called before this class touches its own fields.
 */
public class UserInfoBean extends BaseResponse implements Cloneable {

    private String accountId;
    private String mediaId;
    private int createWay;
    private String id;
    private String background;
    private String username;
    private String integral;
    private String comment;
    private String grade;
    private String phone;
    private String userLoginPassWord;
    private String inviteCode;
    private String isVipAuthentication;
    private String password;
    private int sex;
    private int isSuperVip;
    private int availableIntegral;
    private String openId;
    private String headimg;
    /**
     * When non-empty, this value takes precedence over mediaId in getMediaId.
     */
    private String currentChangeMediaId;
    private String realname;
    private String myInviteCode;
    /**
     * Stays null until getMediaList creates it, setMediaList sets it, or a parcel supplies a list.
     */
    private List<MediaIdListBean> mediaList;
    private List<MediaServiceBean> mediaServiceList;
    private String isParty;
    private String m2oId;
    private int auditStatus;
    /**
     * May be null; getAuditNotReason hides that by handing out a throwaway instance.
     */
    private AuditNotReason auditNotReason;
    private int headimgStatus;//头像审核状态 1 待审核
    private int usernameStatus;//昵称审核状态 1 待审核
    //还未审核的头像
    private String headimgUnaudit;
    //未审的数昵称
    private String usernameUnaudit;
    private String utoken;
    private String lesseeCode;
    private int fansNum;
    private int verifyState;
    private int passport;//0：非通行证用户 1：通行证用户

    /**
     * A nested parcelable that may be null; its getter returns it unchanged.
     */
    private TokenInfoBean tokenInfo;

    private String us;
    private String cloudToken;


    /**
     * Only comment and sex are copied, both through their getters. Every other property of the
     * returned params keeps whatever default ModifyUserInfoParams gives it, so callers must fill
     * in nickname, avatar and the rest themselves.
     */
    public ModifyUserInfoParams convert2ModifyUserInfo() {
        ModifyUserInfoParams modifyUserInfoParams = new ModifyUserInfoParams();
        modifyUserInfoParams.setComment(getComment());
        modifyUserInfoParams.setSex(getSex());
        return modifyUserInfoParams;
    }

    public String getAccountId() {
        return accountId;
    }

    public AuditNotReason getAuditNotReason() {
        // A missing reason yields a fresh AuditNotReason on every call, and it is never stored.
        // Changes made to the returned object are lost, and the field stays null; only
        // setAuditNotReason attaches one.
        if (auditNotReason == null) {
            return new AuditNotReason();
        }
        return auditNotReason;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getAvailableIntegral() {
        return availableIntegral;
    }

    public String getBackground() {
        return background;
    }

    public String getCloudToken() {
        return cloudToken;
    }

    public String getComment() {
        return comment;
    }

    public int getCreateWay() {
        return createWay;
    }

    public String getCurrentChangeMediaId() {
        // Null becomes an empty string, but an empty value is returned as is. getMediaId, by
        // contrast, treats empty the same as null.
        return currentChangeMediaId == null ? "" : currentChangeMediaId;
    }

    public int getFansNum() {
        return fansNum;
    }

    public String getGrade() {
        return grade;
    }

    public String getHeadimg() {
        // While the avatar is pending audit (status 1), the unaudited image is returned even if it
        // is null. For example, status 1 with headimg "a.png" and no unaudited image returns null.
        // Any other status returns the approved headimg. getHeadimgAudited always bypasses this
        // switch.
        if (getHeadimgStatus() == 1) {
            return getHeadimgUnaudit();
        }
        return headimg;
    }

    public String getHeadimgAudited() {
        return headimg;
    }

    public int getHeadimgStatus() {
        return headimgStatus;
    }

    public String getHeadimgUnaudit() {
        return headimgUnaudit;
    }

    public String getId() {
        return id;
    }

    public String getIntegral() {
        return integral;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getIsParty() {
        return isParty;
    }

    public int getIsSuperVip() {
        return isSuperVip;
    }

    public String getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    public String getM2oId() {
        // Both null and empty come back as an empty string, so callers never see null here.
        return TextUtils.isEmpty(m2oId) ? "" : m2oId;
    }

    public String getMediaId() {
        // A non-empty currentChangeMediaId wins over mediaId. With mediaId "m1" and
        // currentChangeMediaId "m2" the result is "m2"; with currentChangeMediaId "" it is "m1";
        // with both null it is "". The stored mediaId itself is never overwritten by this choice.
        if (!TextUtils.isEmpty(currentChangeMediaId)) {
            return currentChangeMediaId;
        }
        return mediaId == null ? "" : mediaId;
    }

    public List<MediaIdListBean> getMediaList() {
        // Unlike getAuditNotReason, the empty list created here is stored. Items a caller adds
        // therefore stay on this object and are included when it is parceled later.
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
        return mediaList;
    }

    public List<MediaServiceBean> getMediaServiceList() {
        // Nothing is substituted here, so this returns null when no list was set or the parcel
        // held a null list.
        return mediaServiceList;
    }

    public String getMyInviteCode() {
        return myInviteCode;
    }

    public String getOpenId() {
        return openId;
    }

    public int getPassport() {
        return passport;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        if (!TextUtils.isEmpty(phone) && !StringUtils.isEncrypted(phone)) {
            return CacheMonitor.decrypt(phone);
        }
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public int getSex() {
        return sex;
    }

    public String getSexStr() {
        String sex_str;
        // 1 maps to male and 2 to female. Every other value, including the default 0, maps to the
        // undisclosed label.
        switch (sex) {
            case 1:
                sex_str = "男";
                break;
            case 2:
                sex_str = "女";
                break;
            default:
                sex_str = "保密";
                break;
        }
        return sex_str;
    }

    public TokenInfoBean getTokenInfo() {
        return tokenInfo;
    }

    public String getUs() {
        return us;
    }

    public String getUserLoginPassWord() {
        return userLoginPassWord;
    }

    public String getUsername() {
        // Same switch as getHeadimg: usernameStatus 1 returns usernameUnaudit even when it is
        // null, and any other status returns the approved username. getUsernameAudited skips the
        // switch.
        if (getUsernameStatus() == 1) {
            return getUsernameUnaudit();
        }
        return username;
    }

    public String getUsernameAudited() {
        return username;
    }

    public int getUsernameStatus() {
        return usernameStatus;
    }

    public String getUsernameUnaudit() {
        return usernameUnaudit;
    }

    public String getUtoken() {
        return utoken;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public boolean isPassPortUser() {
        // Only the value 1 counts; 0 and any other number give false.
        return passport == 1;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAuditNotReason(AuditNotReason auditNotReason) {
        this.auditNotReason = auditNotReason;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAvailableIntegral(int availableIntegral) {
        this.availableIntegral = availableIntegral;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCloudToken(String cloudToken) {
        this.cloudToken = cloudToken;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreateWay(int createWay) {
        this.createWay = createWay;
    }

    public void setCurrentChangeMediaId(String currentChangeMediaId) {
        this.currentChangeMediaId = currentChangeMediaId;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setHeadimgStatus(int headimgStatus) {
        this.headimgStatus = headimgStatus;
    }

    public void setHeadimgUnaudit(String headimgUnaudit) {
        this.headimgUnaudit = headimgUnaudit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsParty(String isParty) {
        this.isParty = isParty;
    }

    public void setIsSuperVip(int isSuperVip) {
        this.isSuperVip = isSuperVip;
    }

    public void setIsVipAuthentication(String isVipAuthentication) {
        this.isVipAuthentication = isVipAuthentication;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
    }

    public void setM2oId(String m2oId) {
        this.m2oId = m2oId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaList(List<MediaIdListBean> mediaList) {
        this.mediaList = mediaList;
    }

    public void setMediaServiceList(List<MediaServiceBean> mediaServiceList) {
        this.mediaServiceList = mediaServiceList;
    }

    public void setMyInviteCode(String myInviteCode) {
        this.myInviteCode = myInviteCode;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPassport(int passport) {
        this.passport = passport;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTokenInfo(TokenInfoBean tokenInfo) {
        this.tokenInfo = tokenInfo;
    }

    public void setUs(String us) {
        this.us = us;
    }

    public void setUserLoginPassWord(String userLoginPassWord) {
        this.userLoginPassWord = userLoginPassWord;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsernameStatus(int usernameStatus) {
        this.usernameStatus = usernameStatus;
    }

    public void setUsernameUnaudit(String usernameUnaudit) {
        this.usernameUnaudit = usernameUnaudit;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public void setVerifyState(int verifyState) {
        this.verifyState = verifyState;
    }

    @Override
    public int describeContents() {
        // Nothing written by this class is a file descriptor, so no special content flags are
        // reported.
        return 0;
    }

    @Override
    public void readFromParcel(Parcel source) {
        // Refills an existing instance in place. The superclass reads its part first, then each
        // field is read in exactly the order writeToParcel writes it. Parcel data is positional,
        // so a mismatched order silently assigns values to the wrong fields or misreads types.
        super.readFromParcel(source);
        id = source.readString();
        m2oId = source.readString();
        username = source.readString();
        realname = source.readString();
        comment = source.readString();
        isParty = source.readString();
        phone = source.readString();
        inviteCode = source.readString();
        password = source.readString();
        headimg = source.readString();
        background = source.readString();
        integral = source.readString();
        availableIntegral = source.readInt();
        grade = source.readString();
        mediaId = source.readString();
        isVipAuthentication = source.readString();
        sex = source.readInt();
        isSuperVip = source.readInt();
        // Typed lists are rebuilt with the element class's CREATOR. A list written as null reads
        // back as null, which getMediaList later replaces with an empty list.
        mediaList = source.createTypedArrayList(MediaIdListBean.CREATOR);
        createWay = source.readInt();
        mediaServiceList = source.createTypedArrayList(MediaServiceBean.CREATOR);
        openId = source.readString();
        userLoginPassWord = source.readString();
        currentChangeMediaId = source.readString();
        myInviteCode = source.readString();
        auditStatus = source.readInt();
        // Nested parcelables are read with their own class's loader so their concrete type can be
        // resolved; a null written by writeParcelable comes back as null.
        auditNotReason = source.readParcelable(AuditNotReason.class.getClassLoader());
        headimgStatus = source.readInt();
        usernameStatus = source.readInt();
        headimgUnaudit = source.readString();
        usernameUnaudit = source.readString();
        utoken = source.readString();
        lesseeCode = source.readString();
        accountId = source.readString();
        fansNum = source.readInt();
        verifyState = source.readInt();
        tokenInfo = source.readParcelable(TokenInfoBean.class.getClassLoader());
        passport = source.readInt();
        us = source.readString();
        cloudToken = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields rather than the getter results. A pending avatar or nickname, the
        // switched media id and null values therefore survive a round trip exactly as stored. Any
        // new field must be written here and read at the same position in both readFromParcel and
        // the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.m2oId);
        dest.writeString(this.username);
        dest.writeString(this.realname);
        dest.writeString(this.comment);
        dest.writeString(this.isParty);
        dest.writeString(this.phone);
        dest.writeString(this.inviteCode);
        dest.writeString(this.password);
        dest.writeString(this.headimg);
        dest.writeString(this.background);
        dest.writeString(this.integral);
        dest.writeInt(this.availableIntegral);
        dest.writeString(this.grade);
        dest.writeString(this.mediaId);
        dest.writeString(this.isVipAuthentication);
        dest.writeInt(this.sex);
        dest.writeInt(this.isSuperVip);
        // A null list is written as a null marker, so the reading side gets null back rather than
        // an empty list.
        dest.writeTypedList(this.mediaList);
        dest.writeInt(this.createWay);
        dest.writeTypedList(this.mediaServiceList);
        dest.writeString(this.openId);
        dest.writeString(this.userLoginPassWord);
        dest.writeString(this.currentChangeMediaId);
        dest.writeString(this.myInviteCode);
        dest.writeInt(this.auditStatus);
        // The caller's flags are passed through to the nested parcelable. A null auditNotReason or
        // tokenInfo is written as null and read back as null.
        dest.writeParcelable(this.auditNotReason, flags);
        dest.writeInt(this.headimgStatus);
        dest.writeInt(this.usernameStatus);
        dest.writeString(this.headimgUnaudit);
        dest.writeString(this.usernameUnaudit);
        dest.writeString(this.utoken);
        dest.writeString(this.lesseeCode);
        dest.writeString(this.accountId);
        dest.writeInt(this.fansNum);
        dest.writeInt(this.verifyState);
        dest.writeParcelable(this.tokenInfo, flags);
        dest.writeInt(this.passport);
        dest.writeString(this.us);
        dest.writeString(this.cloudToken);
    }

    /**
     * Creates an empty instance for deserializers and manual construction; every field starts as
     * null or 0.
     */
    public UserInfoBean() {
    }

    public UserInfoBean(Parcel in) {
        // Repeats readFromParcel field for field. The two must stay identical in order, or objects
        // built by CREATOR will differ from ones refilled in place.
        super(in);
        this.id = in.readString();
        this.m2oId = in.readString();
        this.username = in.readString();
        this.realname = in.readString();
        this.comment = in.readString();
        this.isParty = in.readString();
        this.phone = in.readString();
        this.inviteCode = in.readString();
        this.password = in.readString();
        this.headimg = in.readString();
        this.background = in.readString();
        this.integral = in.readString();
        this.availableIntegral = in.readInt();
        this.grade = in.readString();
        this.mediaId = in.readString();
        this.isVipAuthentication = in.readString();
        this.sex = in.readInt();
        this.isSuperVip = in.readInt();
        this.mediaList = in.createTypedArrayList(MediaIdListBean.CREATOR);
        this.createWay = in.readInt();
        this.mediaServiceList = in.createTypedArrayList(MediaServiceBean.CREATOR);
        this.openId = in.readString();
        this.userLoginPassWord = in.readString();
        this.currentChangeMediaId = in.readString();
        this.myInviteCode = in.readString();
        this.auditStatus = in.readInt();
        this.auditNotReason = in.readParcelable(AuditNotReason.class.getClassLoader());
        this.headimgStatus = in.readInt();
        this.usernameStatus = in.readInt();
        this.headimgUnaudit = in.readString();
        this.usernameUnaudit = in.readString();
        this.utoken = in.readString();
        this.lesseeCode = in.readString();
        this.accountId = in.readString();
        this.fansNum = in.readInt();
        this.verifyState = in.readInt();
        this.tokenInfo = in.readParcelable(TokenInfoBean.class.getClassLoader());
        this.passport = in.readInt();
        this.us = in.readString();
        this.cloudToken = in.readString();
    }

    /**
     * createFromParcel goes through the Parcel constructor, and newArray only allocates an array
     * of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
