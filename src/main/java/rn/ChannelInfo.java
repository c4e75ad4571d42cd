/*
 * What the statistics know about a page of the home tabs: the bottom tab's tool type, and for a
 * channel page the channel's name and id. A single-page tab carries only its tool type, which
 * then also serves as the page's name.
 */
package rn;

import android.text.TextUtils;

public class ChannelInfo {

    private final String toolType;
    private final String name;
    private final String id;

    public ChannelInfo(String toolType) {
        this(toolType, null, null);
    }

    public ChannelInfo(String toolType, String name, String id) {
        this.toolType = toolType;
        this.name = name;
        this.id = id;
    }

    public String getToolType() {
        return toolType;
    }

    /** The channel's name, or the tool type for a single-page tab. */
    public String getName() {
        return TextUtils.isEmpty(name) ? toolType : name;
    }

    public String getId() {
        return id;
    }
}
