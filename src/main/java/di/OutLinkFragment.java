/*
 * The page of an "outlink" foot tab whose link is a client URL: the in-app web client page
 * (ClientFragment) opened on that link inside the main shell. MainFragment hands back presses to
 * onBackPressed, which goes back in the page's history first and leaves back to the host once
 * there is none left.
 */
package di;

import android.os.Bundle;

public class OutLinkFragment extends ClientFragment {

    public static OutLinkFragment newInstance(String url) {
        OutLinkFragment fragment = new OutLinkFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }
}
