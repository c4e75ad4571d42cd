/*
 * A home-screen shortcut a page asks for: its name, icon and the page it opens on Android.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsShortcutInfoBean {

    public String name;
    public String iconUrl;
    public String outLink_android;

    public XhJsShortcutInfoBean() {
    }
}
