/*
 * One header row of a news list that the list builds from other data: the kind of row (itemType,
 * a header code such as 20000 for the channel navigation or 20005 for the leaders' topics) and its
 * data, a list whose element type depends on the kind (channels, news entries, top news channels).
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class ChannelHeaderData {

    private int itemType;
    private List<?> itemData;

    public ChannelHeaderData() {
    }

    public ChannelHeaderData(int itemType, List<?> itemData) {
        this.itemType = itemType;
        this.itemData = itemData;
    }

    public int getItemType() {
        return itemType;
    }

    public List<?> getItemData() {
        return itemData;
    }
}
