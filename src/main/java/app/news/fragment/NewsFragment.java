/*
 * The news list of one channel (the "channel" argument, a ChannelBean): the channel's pages from
 * the server through NewsFragmentPresenter, pulled to refresh and paged at the end, under the
 * channel's carousel and sub-channel header, as BaseNewsListFragment draws them.
 */
package app.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/news/fragment/NewsFragment")
public class NewsFragment extends BaseNewsListFragment {
}
