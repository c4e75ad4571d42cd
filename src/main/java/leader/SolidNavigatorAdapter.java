/*
 * Tabs of the leaders' sections drawn as solid pills: the selected tab filled with the theme
 * colour and white text, the others on a white pill with grey text. A tap shows that section's
 * page.
 */
package leader;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.dao.model.response.main.LeaderChannelBean;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

public class SolidNavigatorAdapter extends CommonNavigatorAdapter {

    private final List<LeaderChannelBean> channels;
    private final ViewPager viewPager;

    public SolidNavigatorAdapter(List<LeaderChannelBean> channels, ViewPager viewPager) {
        this.channels = channels;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        return PillTitleView.create(context, channels.get(index).getName(), true, viewPager, index);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
