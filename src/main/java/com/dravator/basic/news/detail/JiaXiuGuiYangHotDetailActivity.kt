/*
 * Shows a paged card list of news for the channel named in the StyleCardBean that started the
 * activity. initWidget injects styleCardBean, sets up the immersive status bar and header images,
 * and moves the back button below the status bar. initData then reads channelId and sends the
 * first request. requestNewsList creates the presenter and shared params on first use and sends
 * pages of 10. handleNewsListResponse replaces or appends data according to mIsRefresh and records
 * the server's total, which hideLoading uses to turn load-more on or off. A tapped item opens with
 * an AudioBean that carries the channel id.
 */
package com.dravator.basic.news.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.logic.news.RequestNewsListLogic
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.presenter.news.NewsListPresenter
import com.dravator.basic.dao.wrapper.news.NewsListWrapper
import com.dravator.basic.news.R
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity

import com.chad.library.adapter.base.BaseQuickAdapter

import app.support.NavigationHelper
import app.support.StatusBarUtils

import cards.NewsCardAdapter

import util.ImageLoader

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import com.alibaba.android.arouter.launcher.ARouter

import state.LoadState

import state.PageState

import com.scwang.smart.refresh.layout.api.RefreshLayout

@Route(path = "/news/JiaXiuGuiYangHotDetailActivity")
class JiaXiuGuiYangHotDetailActivity : HBaseRecyclerViewActivity(), NewsListWrapper.View {
    @BindView(11077)
    lateinit var emptyView: EmptyLayout

    @BindView(11422)
    lateinit var ivBack: ImageView

    @BindView(11581)
    lateinit var ivText: ImageView

    @BindView(11587)
    lateinit var ivTop: ImageView

    /**
     * Set only when the intent carries a "styleCardBean" extra; otherwise the first read in
     * initData throws UninitializedPropertyAccessException.
     */
    @Autowired
    lateinit var styleCardBean: StyleCardBean
    @JvmField
    var channelId: String? = null
    @JvmField
    var presenter: NewsListWrapper.Presenter? = null
    @JvmField
    var requestParams: NewsContentListParams? = null
    /**
     * Total item count from the last non-null response; hideLoading compares it with the adapter
     * size.
     */
    @JvmField
    var totalCount = 0
    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        // Draws a divider after every item, including the last one.
        return HorizontalDividerItemDecoration.Builder(this)
            .colorResId(R.color.theme_big_bg_color)
            .sizeResId(R.dimen.size_1)
            .showLastDivider()
            .build()
    }

    override fun provideAdapter(): BaseQuickAdapter<*, *> {
        return NewsCardAdapter()
    }

    /**
     * The page number comes from mPageNum, which this class never changes. The page size is always
     * 10, and the params object is reused with its channel and page overwritten on every call.
     */
    fun requestNewsList() {
        if (presenter == null) {
            presenter = NewsListPresenter(this, this)
        }
        if (requestParams == null) {
            requestParams = NewsContentListParams()
        }
        requestParams!!.setChannelId(channelId)
        requestParams!!.setPageNum(mPageNum)
        requestParams!!.setPageSize(10)
        presenter!!.requestNewsList(requestParams!!)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_jia_xiu_gui_yang_hot_detail
    }

    override fun handleError(isStatusError: Boolean,
                             source: String?,
                             errorCode: Int,
                             message: String?) {
        // Only errors from the news-list request stop loading and show type 9 when the list is
        // empty; every error is shown as a toast.
        if (RequestNewsListLogic::class.java.name.equals(source, ignoreCase = true)) {
            hideLoading()
            if (mAdapter.itemCount == 0) {
                emptyView!!.setErrorType(EmptyLayout.NO_CONTENT)
            }
        }
        ToastUtils.showShort(message)
    }

    override fun handleNewsListResponse(result: NewsContentResult?) {
        emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        // A null result returns after hiding the empty view, without calling hideLoading or
        // touching totalCount.
        if (result == null) return
        totalCount = result.total
        val list = result.list
        if (list != null && !list.isEmpty()) {
            // A refresh replaces the list and a load-more appends to it. An empty page clears the
            // list and shows type 9 only on refresh; on load-more it leaves the shown data as it
            // is.
            if (mIsRefresh) {
                mAdapter.setNewData(list)
            } else {
                mAdapter.addData(list)
            }
        } else {
            if (mIsRefresh) {
                mAdapter.setNewData(ArrayList<NewsItemBean>())
                if (mAdapter.itemCount == 0) {
                    emptyView!!.setErrorType(EmptyLayout.NO_CONTENT)
                }
            }
        }
        hideLoading()
    }

    override fun hideLoading() {
        // Load-more stays on only while fewer items are shown than the server total. For example,
        // with a total of 25, showing 20 enables it and showing 25 disables it.
        mRefreshLayout.setEnableLoadMore(mAdapter.itemCount < totalCount)
        super.hideLoading()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // styleCardBean must already be injected, because initWidget's inject call is the only
        // place it is set.
        channelId = styleCardBean.getChannelId()
        emptyView!!.setErrorType(EmptyLayout.NETWORK_LOADING)
        requestNewsList()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        ARouter.getInstance().inject(this)
        StatusBarUtils.immerse(this)
        ImageLoader.load(ivTop!!, "icon_jia_xiu_gui_yang_hot_top_bg.png")
        ImageLoader.load(ivText!!, "icon_jia_xiu_gui_yang_hot_top_text.png")
        // The cast requires ivBack to sit directly in a ConstraintLayout. The status-bar-height
        // top margin keeps the button out from under the immersive status bar.
        val layoutParams: ViewGroup.MarginLayoutParams = ivBack!!.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        ivBack!!.layoutParams = layoutParams
        setLoadState(LoadState.NONE)
        mEmptyLayout!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
    }

    @OnClick(11422)
    fun myClick(v: View) {
        // Finishes the activity only for the back button.
        if (v.id == R.id.iv_back) {
            finish()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val item = adapter.getItem(position) as NewsItemBean?
        val audioBean = AudioBean(2)
        audioBean.setChannelId(channelId)
        NavigationHelper.openNewsWithAudio(this, item, audioBean)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        // Load-more and refresh both go through requestNewsList and differ only in the mPageNum
        // and mIsRefresh state held by the base class.
        requestNewsList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        requestNewsList()
    }

    /**
     * 设置presenter对象
     * @param presenter presenter
     */
    override fun setPresenter(presenter: NewsListWrapper.Presenter) {
        this.presenter = presenter
    }

    override fun setupActivityComponent(appComponent: PageState) {}
}
