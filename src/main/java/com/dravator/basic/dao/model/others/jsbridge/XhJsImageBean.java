/*
 * A picture a page hands over (to save or preview): its address.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsImageBean {

    public String url;

    public XhJsImageBean() {
    }
}
