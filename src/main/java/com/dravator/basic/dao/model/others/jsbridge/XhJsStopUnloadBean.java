/*
 * What a page asks before it may be left: the question and the texts of its confirm and cancel
 * buttons.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsStopUnloadBean {

    public String text;
    public String sureText;
    public String cancelText;

    public XhJsStopUnloadBean() {
    }
}
