/*
 * The pictures a page asks to preview and the index of the one to show first.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.util.List;

public class XhJsPreviewImageBean {

    public List<String> urls;
    public int index;

    public XhJsPreviewImageBean() {
    }
}
