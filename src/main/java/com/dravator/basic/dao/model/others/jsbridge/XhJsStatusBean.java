/*
 * The status the JS bridge reports back to a page (as JSON), e.g. the result of a login the page
 * asked for.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsStatusBean {

    public int status;

    public XhJsStatusBean() {
    }
}
