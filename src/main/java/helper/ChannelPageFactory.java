/*
 * Builds the page of a channel shown inside a media account's page (the account's own news
 * channels), as the app builds any channel page.
 */
package helper;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.ChannelBean;

import app.support.ChannelFragmentFactory;

public final class ChannelPageFactory {

    private ChannelPageFactory() {
    }

    public static Fragment create(Context context, ChannelBean channel) {
        return ChannelFragmentFactory.createChannelFragment(context, channel);
    }
}
