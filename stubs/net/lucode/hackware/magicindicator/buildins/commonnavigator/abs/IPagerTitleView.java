/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * a title of a CommonNavigator. enterPercent runs from 0 (not selected) to 1 (fully selected),
 * leavePercent from 0 (still fully selected) to 1 (fully left). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
