/*
 * Builds the page of a channel, chosen by the channel's kind, each with the channel under the
 * "channel" argument: a link channel (channel type 5 or source type "link") gets the web page
 * fragment with the channel's link; a live channel ("live") the live list; a radio/TV channel
 * ("rft") the radio/TV page; the civic-case channel (alias xinhua_priralor) the case page; a channel set to show its sub-channels the child-channel page;
 * the home channel (index 0 among the first tab's default or fixed channels) the first news page
 * with its headers; any other
 * channel the news list. createBundleFragment builds the radio broadcast page from arguments.
 */
package app.support;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

public final class ChannelFragmentFactory {

    public static final String ROUTE_NEWS = "/news/fragment/NewsFragment";
    public static final String ROUTE_FIRST_NEWS = "/news/fragment/FirstNewsFragment";
    public static final String ROUTE_LINK = "/main/LinkChannelFragment";
    public static final String ROUTE_LIVE = "/news/fragment/liveNewFragment";
    public static final String ROUTE_RFT = "/rft/rftFragment";
    public static final String ROUTE_CHILD_CHANNELS = "/main/fragment/ChildChannelFragment";
    public static final String ROUTE_BROADCAST = "/rft/RtfBroadcastFragment";
    public static final String ROUTE_PRIRALOR = "/priralor/fragment/PriraLorFragment";
    public static final String ALIAS_PRIRALOR = "xinhua_priralor";

    private ChannelFragmentFactory() {
    }

    public static Fragment create(Context context, ChannelBean channel) {
        return createChannelFragment(context, channel);
    }

    public static Fragment createChannelFragment(Context context, ChannelBean channel) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("channel", channel);
        String path;
        if (channel.getChannelType() == 5 || "link".equals(channel.getSourceType())) {
            arguments.putParcelable("web_bean", new WebBean(4, channel.getName(), channel.getLinkUrl()));
            arguments.putBoolean("getHtmlTitle", true);
            path = ROUTE_LINK;
        } else if (ALIAS_PRIRALOR.equals(channel.getAlias())) {
            path = ROUTE_PRIRALOR;
        } else if ("live".equals(channel.getSourceType())) {
            path = ROUTE_LIVE;
        } else if ("rft".equals(channel.getSourceType())) {
            arguments.putInt("type", channel.getRftType() > 0 ? channel.getRftType() : 1);
            path = ROUTE_RFT;
        } else if (hasChildTabs(channel)) {
            path = ROUTE_CHILD_CHANNELS;
        } else if (channel.getIndex() == 0 && (channel.getIsDefaultSub() == 1 || channel.getIsFixed() == 1)) {
            path = ROUTE_FIRST_NEWS;
        } else {
            path = ROUTE_NEWS;
        }
        return navigate(path, arguments);
    }

    /** The plain news list of the channel (the case page for the civic-case channel). */
    public static Fragment createNewsFragment(Context context, ChannelBean channel) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("channel", channel);
        return navigate(ALIAS_PRIRALOR.equals(channel.getAlias()) ? ROUTE_PRIRALOR : ROUTE_NEWS, arguments);
    }

    /** The radio broadcast page with the given arguments (e.g. "type"). */
    public static Fragment createBundleFragment(Bundle arguments) {
        return navigate(ROUTE_BROADCAST, arguments);
    }

    /** A channel set to show its sub-channels (isShowSub 1) that has some. */
    static boolean hasChildTabs(ChannelBean channel) {
        List<ChannelBean> children = channel.getSubChannelList();
        return channel.getIsShowSub() == 1 && children != null && !children.isEmpty();
    }

    /** The route of the channel's own page (never the child-channel page). */
    static String pageRoute(ChannelBean channel) {
        if (channel.getChannelType() == 5 || "link".equals(channel.getSourceType())) {
            return ROUTE_LINK;
        } else if ("live".equals(channel.getSourceType())) {
            return ROUTE_LIVE;
        } else if ("rft".equals(channel.getSourceType())) {
            return ROUTE_RFT;
        }
        return ROUTE_NEWS;
    }

    private static Fragment navigate(String path, Bundle arguments) {
        Object fragment = ARouter.getInstance().build(path).with(arguments).navigation();
        if (fragment instanceof Fragment) {
            return (Fragment) fragment;
        }
        // A route that is not registered yet: an empty page keeps the pager's positions intact.
        Fragment empty = new Fragment();
        empty.setArguments(arguments);
        return empty;
    }
}
