/*
 * The news of one label (route /news/fragment/LabelNewsFragment, argument "KEY_NEWS_LABEL", with
 * LabelNewsActivity's "channel"): its pages from contentapi/api/content/es/getContentByLabel
 * through NewsFragmentPresenter.requestLabelNews, drawn and paged as a channel's news list.
 */
package app.news.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/news/fragment/LabelNewsFragment")
public class LabelNewsFragment extends BaseNewsListFragment {

    public String label;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            label = bundle.getString("KEY_NEWS_LABEL");
        }
    }

    @Override
    public void requestNewsList() {
        if (presenter != null) {
            presenter.requestLabelNews(label, pageNum);
        }
    }
}
