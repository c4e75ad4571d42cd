/*
 * The pages of the leaders section: one leader list page ("/main/LeaderListNthhFragment") per
 * leader channel, which gets the channel (id and name) under "channel".
 */
package leader;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;

import java.util.ArrayList;
import java.util.List;

public class LeaderPagerAdapter extends FragmentStatePagerAdapter {

    public static final String ROUTE_LEADER_LIST = "/main/LeaderListNthhFragment";

    private final List<LeaderChannelBean> channels;

    public LeaderPagerAdapter(FragmentManager manager, List<LeaderChannelBean> channels) {
        // With this behaviour only the page on screen is resumed, and the pages beside it stop at
        // started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // A null list becomes an empty one, so getCount returns 0 and the pager asks for no pages.
        this.channels = channels != null ? channels : new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        LeaderChannelBean leader = channels.get(position);
        // The list page reads a ChannelBean parcelable under "channel", so the leader channel's id
        // and name are copied into one.
        ChannelBean channel = new ChannelBean();
        channel.setId(leader.getId());
        channel.setName(leader.getName());
        Bundle arguments = new Bundle();
        arguments.putParcelable("channel", channel);
        Object page = ARouter.getInstance().build(ROUTE_LEADER_LIST).with(arguments).navigation();
        // navigation() may hand back something that is not a Fragment, such as null when nothing
        // answers the route.
        if (page instanceof Fragment) {
            return (Fragment) page;
        }
        // A blank Fragment with the same arguments still gives the pager a page for this position.
        Fragment empty = new Fragment();
        empty.setArguments(arguments);
        return empty;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from the same list index as getItem, so tab and page stay paired.
        return channels.get(position).getName();
    }
}
