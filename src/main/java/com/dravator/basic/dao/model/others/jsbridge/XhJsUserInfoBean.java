/*
 * The user as the web pages' JS bridge describes it (JSON field names as the pages expect them):
 * user id and O2O user id, head picture, user name, phone, real name and its certificate state,
 * the user's token key and identification. The bridge fills the fields from the stored user.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsUserInfoBean {

    public String userid;
    public String m2ouid;
    public String picurl;
    public String username;
    public String telephone;
    public String real_name;
    public String real_name_certificate;
    public String userTokenKey;
    public String user_identification;

    public XhJsUserInfoBean() {
    }
}
