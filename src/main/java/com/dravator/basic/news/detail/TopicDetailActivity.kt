/*
 * Shows a topic page: after ARouter injects the launch extras, it asks TopicDetailPresenter for
 * the topic, and the presenter calls back handleTopicDetail or handleTopicDetailJson on success or
 * handleError on failure. A successful callback stores the topic in topicDetail (and the whole
 * JSON response on that path), sets isChild, and places one of the topic fragments inside
 * fl_content, passing the topic and channel along. Sharing, page-view tracking and the stay record
 * written in onDestroy all read the stored topicDetail, so they only carry topic fields once a
 * load has succeeded. Video playback is paused, resumed and released along with the activity
 * lifecycle.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import tracking.TopicTrackingState

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.dao.presenter.news.TopicDetailPresenter
import com.dravator.basic.dao.wrapper.news.TopicDetailWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.dravator.module_uar.bean.param.PageInfoBean

import app.support.NewsPropertiesUtils
import app.support.SearchKeywordRecorder
import app.support.ShareManager

import floatwindow.FloatWindowManager

import statistics.StatisticsManager

import ui.VideoPlayerManager

import org.greenrobot.eventbus.EventBus

@Route(path = "/news/TopicDetailActivity")
class TopicDetailActivity : BaseActivity<TopicDetailPresenter>(), TopicDetailWrapper.View {

    @BindView(R2.id.left_btn)
    @JvmField
    var leftBtn: ImageButton? = null

    @BindView(R2.id.title_tv)
    @JvmField
    var titleTv: TextView? = null

    @BindView(R2.id.right_btn)
    @JvmField
    var rightBtn: ImageButton? = null

    /**
     * Filled from the launch intent extras by ARouter.inject in initView2, then sent to the
     * presenter as the topic id.
     */
    @JvmField
    @Autowired
    var contentId: String? = null

    /**
     * Sent to the presenter together with contentId; which success callback then arrives is
     * decided by the presenter, not here.
     */
    @JvmField
    @Autowired
    var detailJsonPath: String? = null

    /**
     * 是否有子话题
     * 0-无子话题
     * 1-有子话题
     */
    @JvmField
    @Autowired
    var isChild: Int = -1

    @JvmField
    @Autowired
    var title: String? = null

    @JvmField
    @Autowired
    var url: String? = null

    @JvmField
    @Autowired
    var channelId: String? = null

    @JvmField
    @Autowired
    var channelName: String? = null

    /**
     * Set by either success callback and null until a load succeeds, which leaves the share tap
     * doing nothing and buildPageInfo empty.
     */
    var topicDetail: TopicDetailResult? = null

    /**
     * Set only by handleTopicDetailJson; the share handler falls back to its topicDetail when the
     * field above is null.
     */
    var topicDetailJsonResponse: TopicDetailJsonResponse? = null

    @BindView(R2.id.fl_content)
    @JvmField
    var flContent: FrameLayout? = null

    @BindView(R2.id.empty_view)
    @JvmField
    var emptyView: EmptyLayout? = null

    /**
     * Runs on creation and again from onNewIntent, so each new intent re-injects the extras and
     * reloads. The share button stays hidden until a topic arrives.
     */
    override fun initView2() {
        ARouter.getInstance().inject(this)
        leftBtn!!.visibility = View.VISIBLE
        leftBtn!!.setImageResource(R.drawable.ic_left_back_black)
        titleTv!!.visibility = View.VISIBLE
        titleTv!!.text = getString(R.string.news_special)
        rightBtn!!.visibility = View.GONE
        rightBtn!!.setImageResource(R.drawable.ic_share_black)
        loadTopicDetail()
    }

    fun loadTopicDetail() {
        // Puts the empty view in state 2 while the request runs; the callbacks later switch it to
        // 1 on error or 4 on data.
        emptyView!!.setErrorType(EmptyLayout.NETWORK_LOADING)
        // Creates the presenter lazily, so a retry from the empty view or a reload from
        // onNewIntent reuses the same instance.
        if (presenter == null) {
            presenter = TopicDetailPresenter(this, this)
        }
        val topicArticleParams = TopicArticleParams()
        topicArticleParams.detailJsonPath = detailJsonPath
        topicArticleParams.topicId = contentId
        // Every load restarts at the first page; pageNum and pageSize are fields inherited from
        // the base activity.
        pageNum = 1
        topicArticleParams.pageNum = pageNum
        topicArticleParams.pageSize = pageSize
        presenter!!.requestTopicDetail(topicArticleParams)
    }

    fun showDetailFragment() {
        // Route 0 opens the fragment without channels and 1 the one with channels; any other
        // value, such as the default -1 before a load, adds no fragment.
        when (isChild) {
            0 -> {
                val detailFragment = ARouter.getInstance()
                    .build("/news/TopicDetailWithoutChannelFragment")
                    .withParcelable("topicDetail", topicDetail)
                    .withParcelable("topicDetailJsonResponse", topicDetailJsonResponse)
                    .withString("channelId", channelId)
                    .withString("channelName", channelName)
                    .navigation(context) as Fragment?
                showFragment(R.id.fl_content, detailFragment)
            }
            1 -> {
                // A topic style of -1 from the app theme selects the second with-channel layout;
                // any other style uses the first.
                val path = if (AppThemeInstance.getInstance().getTopicStyle() == -1) "/news/TopicDetailWithChannel2Fragment" else "/news/TopicDetailWithChannelFragment"
                val detailFragment = ARouter.getInstance().build(path)
                    .withParcelable("topicDetail", topicDetail)
                    .withParcelable("topicDetailJsonResponse", topicDetailJsonResponse)
                    .withString("channelId", channelId)
                    .withString("channelName", channelName)
                    .navigation(context) as Fragment?
                showFragment(R.id.fl_content, detailFragment)
            }
            else -> {}
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_topic_detail
    }

    /**
     * The empty view is bound here as well, so tapping it after an error retries the load.
     */
    @OnClick(R2.id.left_btn, R2.id.right_btn,R2.id.empty_view)
    fun onViewClicked(view: View) {
        val id = view.id
        if (id == R.id.left_btn) {
            finish()
        } else if (id == R.id.right_btn) {
            // Shares from topicDetail first; the response branch is reached only if topicDetail is
            // null while the response is set. With neither set, the tap does nothing.
            if (topicDetail != null) {
                val shareInfo = ShareInfo.getShareInfo(topicDetail)
                shareInfo.channelId = channelId
                shareInfo.channelName = channelName
                ShareManager.getInstance().showShare(activity, shareInfo, false)
            } else if (topicDetailJsonResponse != null) {
                val shareInfo = ShareInfo.getShareInfo(topicDetailJsonResponse!!.topicDetail)
                shareInfo.channelId = channelId
                shareInfo.channelName = channelName
                ShareManager.getInstance().showShare(activity, shareInfo, false)
            }
        }else if (id == R.id.empty_view) {
            loadTopicDetail()
        }
    }

    /**
     * Any failure hides sharing and switches the empty view to state 1, where a tap calls
     * loadTopicDetail again through onViewClicked.
     */
    override fun handleError(isStatusError: Boolean, logicName: String?, code: Int, message: String?) {
        rightBtn!!.visibility = View.GONE
        emptyView!!.setErrorType(EmptyLayout.NETWORK_ERROR)
    }

    override fun handleTopicDetail(bean: NewsDetailResult?) {
        // State 4 is set even when bean or its topic is null; in that case no fragment is shown
        // and nothing is tracked.
        emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        if (bean != null && bean.topicDetailResult != null) {
            rightBtn!!.visibility = View.VISIBLE
            // Must be assigned before showDetailFragment, which reads it to pick the fragment.
            isChild = bean.topicDetailResult.ischild
            topicDetail = bean.topicDetailResult
            showDetailFragment()

            // Runs after topicDetail is assigned, so buildPageInfo and the events carry this
            // topic's id; the count event, the integral event and the visit count all use content
            // type 6.
            SearchKeywordRecorder.recordPageView(buildPageInfo())
            EventBus.getDefault().post(AddCountEvent(topicDetail!!.id, 6, 0))
            EventBus.getDefault().post(AddIntegralEvent(topicDetail!!.id, 6, 0))
            NewsPropertiesUtils.refreshVisitCount(
                NewsItemBean(
                    topicDetail!!.id, 6
                )
            )
        }
    }

    override fun handleTopicDetailJson(bean: TopicDetailJsonResponse?) {
        emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        if (bean != null) {
            rightBtn!!.visibility = View.VISIBLE
            // Taken from the response rather than the launch extra, overriding any isChild value
            // injected from the intent.
            isChild = if (bean.isHasChild()) 1 else 0
            topicDetailJsonResponse = bean
            topicDetail = topicDetailJsonResponse!!.topicDetail
            showDetailFragment()

            SearchKeywordRecorder.recordPageView(buildPageInfo())
            EventBus.getDefault().post(AddCountEvent(topicDetail!!.id, 6, 0))
            EventBus.getDefault().post(AddIntegralEvent(topicDetail!!.id, 6, 0))
            NewsPropertiesUtils.refreshVisitCount(
                NewsItemBean(
                    topicDetail!!.id, 6
                )
            )
        }
    }

    override fun setPresenter(presenter: TopicDetailWrapper.Presenter) {
        this.presenter = presenter as TopicDetailPresenter
    }

    /**
     * Returns an empty bean when no topic has loaded, so lifecycle reports made before a
     * successful load carry no topic fields.
     */
    fun buildPageInfo(): PageInfoBean {
        val pageInfoBean = PageInfoBean()
        if (topicDetail != null) {
            pageInfoBean.contentId = topicDetail!!.id
            pageInfoBean.title = topicDetail!!.title
            pageInfoBean.url = topicDetail!!.url
            pageInfoBean.pubTime = topicDetail!!.publishTime
            pageInfoBean.contentType = 6
            pageInfoBean.parentId = TopicTrackingState.TOPIC_PARENT_ID
        }
        return pageInfoBean
    }

    override fun onDestroy() {
        super.onDestroy()
        // Records the time spent on the page since enterTime, using whatever topic info is known
        // when the activity is destroyed.
        SearchKeywordRecorder.recordPageStay(
            buildPageInfo(),
            1.0,
            enterTime
        )

        // Keeps the player alive while the floating window is showing, so playback there outlives
        // this screen.
        if (!FloatWindowManager.isShowing()) {
            VideoPlayerManager.release()
        }
    }

    override fun onBackPressed() {
        val fromWx =
            VideoPlayerManager.handleBackPressed(this)
        // If the video player consumes the back press, the activity stays open.
        if (fromWx) {
            return
        }
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        initView2()
    }

    override fun onPause() {
        super.onPause()
        VideoPlayerManager.pause()
        // The pause report takes the url of the loaded topic, which is null before a load
        // succeeds, while onResume reports the injected url.
        StatisticsManager.getInstance().reportPage(false,contentId,title,buildPageInfo().url,channelId,channelName)
    }

    override fun onResume() {
        super.onResume()
        VideoPlayerManager.resume()
        StatisticsManager.getInstance().reportPage(true,contentId,title,url,channelId,channelName)
    }

}
