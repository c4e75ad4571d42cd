/*
 * Paged list of a media account's content, opened through an ARouter route that carries the media
 * id, name, content type, adapter type, owner flag and channel id as arguments. initBundle reads
 * those arguments, initData creates the presenter, and each requestNewsList call from the base
 * class asks the presenter for one page. The presenter answers through handleMediaNewsList or
 * handleError. The adapter type picks which of three request kinds is sent, and the content type
 * picks a two-column grid or the base layout. Tapping an item opens either the short-video pager
 * or the news detail screen.
 */
package app.subscribe.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByCategoryParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByRelativeParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;
import com.dravator.basic.dao.presenter.subscribe.MediaNewsListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaNewsListWrapper;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import adapter.BaseNewsAdapter;
import app.news.adapter.NewsListQuickAdapter;
import app.permission.BaseRecyclerFragment;
import support.CacheHolder;
import app.support.NavigationHelper;
import app.user.UserManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import news.reporter.NewsListAdapter;
import ralreno.SpaceItemDecoration;
import statistics.StatisticsManager;

/**
 * 媒体内容列表
 */

@Route(path = "/subscribe/fragment/MediaNewsListFragment")
public class MediaNewsListFragment extends BaseRecyclerFragment implements MediaNewsListWrapper.View {

    /**
     * Argument keys shared by newInstanceWithChannel, which writes them, and initBundle, which
     * reads them back.
     */
    public static final String KEY_CHANNEL_ID = "MediaNewsListFragment_channelId";
    public static final String KEY_ID = "MediaNewsListFragment_id";
    public static final String KEY_NAME = "MediaNewsListFragment_name";
    public static final String KEY_CONTENT_TYPE = "MediaNewsListFragment_contentType";
    public static final String KEY_ADAPTER_TYPE = "MediaNewsListFragment_adapterType";
    public static final String KEY_IS_OWNER = "MediaNewsListFragment_isOwner";

    public MediaNewsListWrapper.Presenter presenter;

    public int adapterType;
    public int pages = 0;

    public String contentType;
    public String mediaId;
    public String mediaName;
    /**
     * 频道ID
     */
    public String categoryId;

    public int isOwner;

    /**
     * Same as newInstanceWithChannel with an empty channel id.
     */
    public static MediaNewsListFragment newInstance(int isOwner, String mediaId, String contentType, int adapterType, String mediaName) {
        return newInstanceWithChannel(isOwner, mediaId, contentType, adapterType, mediaName, "");
    }

    public static MediaNewsListFragment newInstanceWithChannel(int isOwner, String mediaId, String contentType, int adapterType, String mediaName, String channelId) {
        // ARouter's navigation on a fragment route builds the fragment with the arguments added
        // here, which is why the result can be cast back.
        MediaNewsListFragment fragment = (MediaNewsListFragment) ARouter.getInstance().build("/subscribe/fragment/MediaNewsListFragment")
                .withString(KEY_ID, mediaId)
                .withString(KEY_NAME, mediaName)
                .withString(KEY_CONTENT_TYPE, contentType)
                .withString(KEY_CHANNEL_ID, channelId)
                .withInt(KEY_IS_OWNER, isOwner)
                .withInt(KEY_ADAPTER_TYPE, adapterType)
                .navigation();
        return fragment;
    }


    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        categoryId = bundle.getString(KEY_CHANNEL_ID);
        mediaId = bundle.getString(KEY_ID);
        mediaName = bundle.getString(KEY_NAME);
        contentType = bundle.getString(KEY_CONTENT_TYPE);
        // A missing adapter type reads as 0, which matches none of the request branches in
        // loadMediaNewsList, so no page is ever requested.
        adapterType = bundle.getInt(KEY_ADAPTER_TYPE);
        isOwner = bundle.getInt(KEY_IS_OWNER, 0);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Keeps a presenter already supplied through setPresenter instead of replacing it.
        if (presenter == null) {
            presenter = new MediaNewsListPresenter(context, this);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (adapter instanceof NewsListQuickAdapter) {
            ((NewsListQuickAdapter) adapter).getNewsAdapter().setAdapterType(adapterType);
        }

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // contentType must be non-null here because equals is called on it. Types "17" and "13"
        // get a two-column grid, and getDividerItemDecoration switches to 1dp spacing for the same
        // types.
        if (contentType.equals("17") || contentType.equals("13")) {
            return new GridLayoutManager(context, 2);
        }
        return super.getLayoutManager();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        if (contentType.equals("17") || contentType.equals("13")) {
            return new SpaceItemDecoration(ScreenUtils.dip2px(context, 1));
        }
        return super.getDividerItemDecoration();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListQuickAdapter(context);
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        loadMediaNewsList();
    }


    /**
     * 获取媒体内容列表
     */
    public final void loadMediaNewsList() {
        // Recreated when needed, since onDestroy nulls the presenter.
        if (presenter == null) {
            presenter = new MediaNewsListPresenter(context, this);
        }
        // 111 requests by content type with the owner flag and user id, 112 requests by category,
        // and 113 requests by relation using only the media id and page. pageNum comes from the
        // base class, and any other adapter type sends nothing.
        if (adapterType == NewsListAdapter.TYPE_MEDIA) {
            GetContentListByTypeParams params = new GetContentListByTypeParams();
            params.mediaId = mediaId;
            params.isOwner = isOwner;
            params.contentTypes = contentType;
            params.pageNum = pageNum;
            params.userId = UserManager.getInstance().getUserId();
            this.presenter.requestMediaNewsList(params);
        } else if (adapterType == 112) {
            GetContentListByCategoryParams params = new GetContentListByCategoryParams();
            // A content type of "0" sends an empty category id instead of the channel id from the
            // arguments.
            params.categoryId = TextUtils.equals("0", contentType) ? "" : categoryId;
            params.mediaId = mediaId;
            params.userId = UserManager.getInstance().getUserId();
            params.pageNum = pageNum;
            this.presenter.requestMediaNewsList(params);
        } else if (adapterType == 113) {
            GetContentListByRelativeParams params = new GetContentListByRelativeParams();
            params.mediaId = mediaId;
            params.pageNum = pageNum;
            this.presenter.requestMediaNewsList(params);
        }
    }


    @Override
    public void handleError(boolean isStatusError, String logicName, int errorCode, String desc) {
        finishRefreshLayout();
        // Leaves existing items on screen when a later page fails, and shows the empty state only
        // when adapter.getData() has size zero.
        if (adapter.getData().size() == 0) {
            showNoContent();
        }
    }


    @Override
    public void handleMediaNewsList(NewsContentResult newsContentResult) {
        // The no-more-data flag is applied before the items are handed to the base class.
        noMoreData(newsContentResult.noMoreData());
        handleNewsList(newsContentResult.getList());
    }

    /**
     * Live list and push URL results are not acted on in this screen.
     */
    @Override
    public void handleLiveList(NewsContentResult newsContentResult) {

    }

    @Override
    public void handlePushUrl(RequestPushUrlParams requestPushUrlParams, GetPushUrlResult result) {

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clicks from adapters that are not a BaseNewsAdapter are ignored.
        if (adapter instanceof NewsListQuickAdapter) {
            NewsListQuickAdapter mediaNewsAdapter = (NewsListQuickAdapter) adapter;
            NewsItemBean itemBean = mediaNewsAdapter.getItem(position);
            // Content type 13 opens the short-video pager. adapter.getData() goes into CacheHolder, and
            // the bundle carries the page number one below pageNum, the tapped position, request
            // type 111, the media id and the owner flag.
            if (itemBean.getContentType() == 13) {//短视频
                Bundle bundle = new Bundle();
                CacheHolder.INSTANCE.setList(mediaNewsAdapter.getData());
                bundle.putInt("page_num", pageNum - 1);
                bundle.putInt("pages", pages);
                bundle.putInt("mPosition", position);
                bundle.putInt("type", 111);
                bundle.putString("mediaId", mediaId);
                bundle.putInt("isOwner", isOwner);
                MediaShortVideoListActivity.startAction(activity, bundle);
            } else {
                // Other items open the detail screen. An empty channel id or name falls back to
                // the media id or name and is written back onto the item, so the detail screen and
                // the click statistics see the same values. For example, an item with no channel
                // in media "m1" named "News" is recorded under channel "m1", "News".
                AudioBean audioBean = new AudioBean(5);
                audioBean.setMediaId(mediaId);
                String tempChannelId = itemBean.getChannelId();
                String channelName = itemBean.getChannelName();
                if (TextUtils.isEmpty(tempChannelId)) {
                    tempChannelId = mediaId;
                }

                if (TextUtils.isEmpty(channelName)) {
                    channelName = mediaName;
                }

                itemBean.setChannelId(tempChannelId);
                itemBean.setChannelName(channelName);
                NavigationHelper.openNewsDetail(context, itemBean, audioBean);
                StatisticsManager.getInstance().recordContentClick(itemBean.getId(), itemBean.getTitle(), tempChannelId, channelName);
            }
        }
    }

    @Override
    public void setPresenter(MediaNewsListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the presenter and clears it, so a later loadMediaNewsList creates a new one.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }
}
