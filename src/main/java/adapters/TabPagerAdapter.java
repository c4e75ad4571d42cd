/*
 * The tabs of a substation page: one page per channel, titled with the channel's name, each the
 * grid of that channel's sub-stations (ChannelFragment, by the channel's code). setTabs replaces
 * the tabs.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.ArrayList;
import java.util.List;

import app.torvilix.ChannelFragment;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private final List<ChannelBean> tabs = new ArrayList<>();

    public TabPagerAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setTabs(List<ChannelBean> list) {
        tabs.clear();
        if (list != null) {
            tabs.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ChannelFragment.newInstance(tabs.get(position).getAlias());
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getName();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
