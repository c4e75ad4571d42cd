/*
 * Several videos the user picked for a page, sent to it as one JSON list.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.util.List;

public class JsList {

    public List<JsVideoFile> list;

    public JsList() {
    }

    public JsList(List<JsVideoFile> list) {
        this.list = list;
    }
}
