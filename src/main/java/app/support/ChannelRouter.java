/*
 * Routes for the pages inside a channel with sub-channels: createFragment builds a sub-channel's
 * page (as ChannelFragmentFactory does), buildPostcard gives the route of a channel's own page
 * (web link, live list, radio/TV or news list; never the sub-channel page again), to which the
 * caller adds the arguments.
 */
package app.support;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;

public final class ChannelRouter {

    private ChannelRouter() {
    }

    public static Fragment createFragment(Context context, ChannelBean channel) {
        return ChannelFragmentFactory.createChannelFragment(context, channel);
    }

    public static Postcard buildPostcard(ChannelBean channel) {
        String path = ChannelFragmentFactory.pageRoute(channel);
        Postcard postcard = ARouter.getInstance().build(path);
        if (ChannelFragmentFactory.ROUTE_LINK.equals(path)) {
            postcard.withParcelable("web_bean", new WebBean(4, channel.getName(), channel.getLinkUrl()))
                    .withBoolean("getHtmlTitle", true);
        } else if (ChannelFragmentFactory.ROUTE_RFT.equals(path)) {
            postcard.withInt("type", channel.getRftType() > 0 ? channel.getRftType() : 1);
        }
        return postcard;
    }
}
