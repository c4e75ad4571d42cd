/*
 * An e-mail a page asks to write: the address, the subject and the body.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsSendMailBean {

    public String mailto;
    public String subject;
    public String messageBody;

    public XhJsSendMailBean() {
    }
}
