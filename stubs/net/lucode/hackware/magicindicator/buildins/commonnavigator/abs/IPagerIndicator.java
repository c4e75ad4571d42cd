/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
 * the marker a CommonNavigator draws under its titles. It gets the titles' positions once they
 * are laid out, then the pager's page events. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
