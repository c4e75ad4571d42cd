/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * where one title sits inside its navigator (its whole bounds and the bounds of its content,
 * e.g. the text of a TextView title), in the navigator's title-container coordinates. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentTop;
    public int contentRight;
    public int contentBottom;

    public int width() {
        return right - left;
    }

    public int height() {
        return bottom - top;
    }

    public int contentWidth() {
        return contentRight - contentLeft;
    }

    public int horizontalCenter() {
        return left + width() / 2;
    }
}
