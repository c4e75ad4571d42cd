/*
 * A phone call a page asks to make: the number.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsMakeCallBean {

    public String tel;

    public XhJsMakeCallBean() {
    }
}
