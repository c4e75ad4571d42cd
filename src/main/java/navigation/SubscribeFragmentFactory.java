/*
 * Builds the page of one of the media section's channels (the tabs after "latest" and
 * "following"), as the app builds any channel page.
 */
package navigation;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.ChannelBean;

import app.support.ChannelFragmentFactory;

public final class SubscribeFragmentFactory {

    private SubscribeFragmentFactory() {
    }

    public static Fragment create(Context context, ChannelBean channel) {
        return ChannelFragmentFactory.createChannelFragment(context, channel);
    }
}
