/*
 * What a page gives to share: title, brief, picture and link, whether the share button shows
 * ("showShareButton", a flag as text) and whether the data only updates the share content
 * ("updateShareData" "1").
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsShareBean {

    public String title;
    public String brief;
    public String imageLink;
    public String contentURL;
    public String showShareButton;
    public String updateShareData;

    public XhJsShareBean() {
    }
}
