/*
 * A text message a page asks to write: the number (sms) and the body.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsMakeMsmBean {

    public String sms;
    public String messageBody;

    public XhJsMakeMsmBean() {
    }
}
