/*
 * Base of the paged news lists drawn by a NewsListAdapter: the fragment_base_news_list page of
 * BaseNewsListFragment (refresh layout around the list, the empty view in viewBinding), with the
 * list's rows in a NewsListAdapter made in initWidget. Row taps go to the subclass when it is a
 * BaseAdapter2.ItemClickListener. A pull asks for page 1 (isRefresh), the end of the list for the
 * next page, both through requestNewsList; the page that arrives goes to handleNewsList (page 1
 * replaces the rows, later pages are added, nothing at all shows the empty state). The fragment
 * is on EventBus from onCreate to onDestroy; a RefreshEvent for this page (or for none) takes the
 * list back to the top and pulls to refresh.
 */
package base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.permission.BaseNewsListFragment;
import news.reporter.BaseAdapter2;
import news.reporter.NewsListAdapter;

public abstract class BaseFragment extends BaseNewsListFragment {

    /** The rows of the list, made in initWidget. */
    public NewsListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (recyclerView != null && adapter == null) {
            adapter = new NewsListAdapter(context);
            if (this instanceof BaseAdapter2.ItemClickListener) {
                adapter.setItemClickListener((BaseAdapter2.ItemClickListener) this);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        }
        if (viewBinding instanceof FragmentBaseNewsListBinding) {
            ((FragmentBaseNewsListBinding) viewBinding).nestedScrollView.setVisibility(View.GONE);
        }
    }

    /** Page 1 replaces the rows, a later page is added; an empty list shows the empty state. */
    @Override
    public void handleNewsList(List<NewsItemBean> list) {
        finishRefreshLayout();
        if (adapter == null) {
            return;
        }
        adapter.setData(isRefresh, list);
        if (adapter.getItemCount() == 0) {
            showNoContent();
        } else {
            hideEmptyLayout();
            if (viewBinding instanceof FragmentBaseNewsListBinding) {
                ((FragmentBaseNewsListBinding) viewBinding).nestedScrollView.setVisibility(View.GONE);
            }
        }
    }

    /** A tap on the current tab: back to the top and a pull to refresh while this page is shown. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (event != null && event.getFragment() != null && event.getFragment() != this) {
            return;
        }
        if (!isVisible()) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }
}
