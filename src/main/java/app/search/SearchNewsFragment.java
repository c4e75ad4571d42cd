/*
 * Lists news that match a search key, filtered by a content type. A presenter does the requests
 * and reports back through the SearchNewsFragmentWrapper.View callbacks. initData reads both
 * values from the arguments and requests the first page. Refresh and load-more repeat the same
 * request with the current paging values. Results arrive in handleChannelAllContentsResult, and
 * failures in handleError.
 */
package app.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.model.events.AudioPlayChangeEvent;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import news.reporter.NewsListAdapter;
import news.NewsRecommendAdapter;

import org.greenrobot.eventbus.ThreadMode;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.permission.BaseListFragment;
import app.support.NavigationHelper;

import org.greenrobot.eventbus.Subscribe;

public class SearchNewsFragment extends BaseListFragment implements SearchNewsFragmentWrapper.View {
    public SearchNewsFragmentWrapper.Presenter presenter;
    public String contentType;
    public String searchKey;
    /**
     * Both values are read back from the arguments, in initData and in getRecyclerAdapter.
     */
    public static SearchNewsFragment newInstance(String key,String contentType) {
        SearchNewsFragment fragment = new SearchNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_key", key);
        bundle.putString("contentType", contentType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void audioChange(AudioPlayChangeEvent audioPlayChangeEvent) {
        // Only events tagged with this fragment's hashCode cause a rebind. Every row is then
        // notified with AUDIO_PAYLOAD, which lets the adapter update rows partially.
        if (audioPlayChangeEvent != null
                && audioPlayChangeEvent.getPageIdentityHashCode() == this.hashCode()) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), NewsListAdapter.AUDIO_PAYLOAD);
        }
    }

    public final void getData() {
        // The request is built from contentType, searchKey, the current pageNum and pageSize, and
        // the theme color. presenter must be non-null; initData sets it before its first call.
        ClassifySearchNewsParam param = new ClassifySearchNewsParam(contentType,searchKey);
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        param.setColor(AppThemeInstance.getInstance().getThemeColor());
        presenter.requestNewsListByType(param);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // contentType is read from the arguments, not from the field. Only the exact value 4,14
        // selects a NewsRecommendAdapter bound to a channel with alias sptuijian. Any other value
        // uses the base adapter.
        if (getArguments() != null
                && TextUtils.equals(getArguments().getString("contentType"), "4,14")) {
            adapter = new NewsRecommendAdapter(context);
            ChannelBean channelBean = new ChannelBean();
            channelBean.setAlias("sptuijian");
            ((NewsRecommendAdapter) adapter).setChannel(channelBean);
            return adapter;
        }
        return super.getRecyclerAdapter();
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult newsContentResult) {
        // The no-more-data flag is passed on before the list is handed over.
        noMoreData(newsContentResult.noMoreData());
        handleNewsList(newsContentResult.getList());
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String tips) {
        // Only errors whose name matches GetChannelAllContentsLogic, ignoring case, change the
        // view. Existing items stay visible; otherwise the no-content state is shown.
        if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(logicName)) {
            if (adapter.getItemCount() > 0) {
                hideEmptyLayout();
            } else {
                showNoContent();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(context, this);
        }
        // Without arguments, no search key is set and no request is made.
        if (getArguments() == null) {
            return;
        }
        searchKey = getArguments().getString("search_key");
        contentType = getArguments().getString("contentType");
        showLoading();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            // Set to null after destroy, so a later initData would create a new presenter.
            presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // A row opens its item as the feed's rows do.
        NavigationHelper.openNews(context, (NewsItemBean) adapter.getItem(position));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // getData runs after super, so the request uses whatever pageNum the base class holds at
        // that point.
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getData();
    }
}
