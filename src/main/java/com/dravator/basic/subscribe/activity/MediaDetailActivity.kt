/*
 * Shows the profile page of one media account and builds its content tabs from the server's
 * answer. Launch data comes from a URI query or from intent extras, and decides whether
 * requestMediaInfo looks the media up by id or by code. The presenter answers through
 * handleMediaInfo, handleOtherSiteMedia or handleError. handleMediaInfo fills the header;
 * loadChannels then adds to two parallel lists of fragments and titles by one of three rules,
 * sometimes after a second channel-list request, and updateTabs hands them to the pager and the
 * tab strip. Follow and unfollow go through the presenter, redraw the button from the local media
 * table, change the fan count by one and broadcast a MediaFollowEvent.
 */
package com.dravator.basic.subscribe.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import util.ImageLoader
import util.ToastHelper
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.common.widget.ScaleTransitionPagerTitleView
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.comment.ShrinkHtmlTextView
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic
import com.dravator.basic.dao.logic.subscribe.GetMediaInfoByCodeLogic
import com.dravator.basic.dao.logic.subscribe.GetMediaInfoLogic
import com.dravator.basic.dao.model.events.MediaFollowEvent
import com.dravator.basic.dao.model.models.MediaDetailViewModel
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoByCodeParams
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.model.response.user.MediaServiceBean
import com.dravator.basic.dao.presenter.subscribe.GetMediaInfoPresenter
import com.dravator.basic.dao.wrapper.subscribe.GetMediaInfoWarpper
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.R2
import com.dravator.basic.subscribe.fragment.MediaLiveListFragment
import com.dravator.basic.subscribe.fragment.QueryQuestionByMediaFragment
import com.dravator.basic.subscribe.fragment.ServicePrivateLettersFragment
import com.dravator.luck.picture.lib.tools.ScreenUtils
import helper.ChannelPageFactory
import helper.IndicatorBinder
import app.support.NavigationHelper
import app.support.SearchKeywordRecorder
import app.support.ShareManager
import app.support.StatusBarUtils
import app.user.UserManager
import app.subscribe.ui.MediaNewsListFragment
import app.permission.BaseFragment2
import pager.MediaPagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ui.VideoPlayerManager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 * Reached by the route path above. It is the presenter's view, so every handle* method here is a
 * callback from GetMediaInfoPresenter.
 */
@Route(path = "/subscribe/MediaDetailActivity")
class MediaDetailActivity : BaseActivity<GetMediaInfoPresenter>(), GetMediaInfoWarpper.View {
    @JvmField
    @BindView(R2.id.ctl)
    var ctl: CollapsingToolbarLayout? = null

    @JvmField
    @BindView(R2.id.detailTitle)
    var detailTitle: TextView? = null

    @JvmField
    @BindView(R2.id.empty_view_no_service)
    var empty_view_no_service: EmptyLayout? = null

    @JvmField
    @BindView(R2.id.expandable_text)
    var expandableText: ShrinkHtmlTextView? = null
    /**
     * The last media returned by the presenter, null until handleMediaInfo runs. Most tab builders
     * dereference it with !!, so they may only run after it is set.
     */
    var media: MediaBean? = null
    /**
     * Lookup code used instead of mediaId in doctor-detail mode. It is filled from the same
     * mediaId extra.
     */
    var doctorMediaCode: String? = null
    /**
     * Price taken from the questionPrice rule of the QUESTION service and passed on when the user
     * opens the ask-question screen. It stays null when no such rule exists.
     */
    var questionPrice: String? = null
    /**
     * Value of the MESSAGE extra. When it equals MESSAGE and a MESSAGE service was seen,
     * updateTabs opens on the last tab.
     */
    var messageType: String? = null

    @JvmField
    @BindView(R2.id.fl_non_public)
    var flNonPublic: FrameLayout? = null

    @JvmField
    @BindView(R2.id.ic_back)
    var icBack: ImageView? = null

    @JvmField
    @BindView(R2.id.iv_head_bg)
    var ivHeadBg: ImageView? = null
    /**
     * Position given by the caller, defaulting to -1, and echoed back in every MediaFollowEvent
     * this screen posts.
     */
    var mediaPosition = 0
    /**
     * Local fan count, seeded from subscribeCount and moved by one on each follow change without
     * asking the server again.
     */
    var fansCount = 0
    /**
     * True only when the doctor_detail extra equals doctor_detail; it switches requestMediaInfo to
     * the lookup by code.
     */
    var isDoctorDetail = false
    /**
     * Whether UserManager lists this media for the user at load time. It hides the follow and
     * service buttons, and is passed as 1 or 0 to the list fragments.
     */
    var isSubscribed = false

    @JvmField
    @BindView(R2.id.ll_title_container)
    var ll_title_container: LinearLayout? = null

    @JvmField
    @BindView(R2.id.mAppBarLayout)
    var mAppBarLayout: AppBarLayout? = null

    @JvmField
    @BindView(R2.id.mEmptyLayout)
    var mEmptyLayout: EmptyLayout? = null

    @JvmField
    @BindView(R2.id.mEmptyLayoutContainer)
    var mEmptyLayoutContainer: LinearLayout? = null

    @JvmField
    @BindView(R2.id.mIndicator)
    var mIndicator: MagicIndicator? = null

    @JvmField
    @BindView(R2.id.mToolbar)
    var mToolbar: Toolbar? = null

    @JvmField
    @BindView(R2.id.mViewPager)
    var mViewPager: ViewPager? = null

    @JvmField
    @BindView(R2.id.media_focus_icon)
    var mediaFocusIcon: TextView? = null

    @JvmField
    @BindView(R2.id.media_share_icon)
    var mediaShareIcon: ImageView? = null
    /**
     * Set by addServiceFragment whenever a MESSAGE service is seen, even if no tab is added for
     * it.
     */
    var hasMessageService = false

    @JvmField
    @BindView(R2.id.nestedScrollView)
    var nestedScrollView: NestedScrollView? = null
    lateinit var pagerAdapter: MediaPagerAdapter
    /**
     * fragments and titles are parallel lists: titles[i] labels fragments[i] in the tab strip, so
     * every builder adds to both or to neither.
     */
    var fragments: MutableList<Fragment> = ArrayList()
    /**
     * Copy of the media's services collected in handleMediaInfo. It is used to build tabs when
     * neither mediaType 4 nor categoryStatus 1 applies.
     */
    var serviceList: MutableList<MediaServiceBean> = ArrayList()
    var titles: MutableList<String> = ArrayList()
    lateinit var commonNavigator: CommonNavigator

    @JvmField
    @BindView(R2.id.qa_personal_question)
    var personaQuestionBtn: TextView? = null

    @JvmField
    @BindView(R2.id.qa_personal_head_img)
    var personalHeadImg: ImageView? = null

    @JvmField
    @BindView(R2.id.qa_personal_letters)
    var personalLetters: TextView? = null

    @JvmField
    @BindView(R2.id.qa_personal_name)
    var personalName: TextView? = null

    @JvmField
    @BindView(R2.id.qa_personal_rank)
    var personalRank: TextView? = null
    /**
     * Theme-dependent placeholder for the header background, chosen in initBackgroundRes before
     * any image load uses it.
     */
    var backgroundResId = 0

    /**
     * Filled by route injection and then overwritten from the intent; after a successful load it
     * holds media.id.
     */
    @JvmField
    @Autowired
    var mediaId: String? = null

    @JvmField
    @BindView(R2.id.rl_view_pager)
    var rlViewPager: RelativeLayout? = null

    @JvmField
    @BindView(R2.id.rl_head_container)
    var rl_head_container: RelativeLayout? = null

    @JvmField
    @Autowired
    var sourceType = 0

    @JvmField
    @BindView(R2.id.tv_empty_title)
    var tvEmptyTitle: TextView? = null

    @JvmField
    @BindView(R2.id.tv_fans_count)
    var tvFansCount: TextView? = null

    @JvmField
    @BindView(R2.id.tv_person_sign)
    var tvPersonalSign: TextView? = null

    @JvmField
    @BindView(R2.id.user_introduction)
    var userIntroduction: NestedScrollView? = null

    @JvmField
    @BindView(R2.id.vipImg)
    var vipImg: ImageView? = null
    lateinit var viewModel: MediaDetailViewModel
    /**
     * True when the last successful follow action was an unfollow; onBackPressed reads it to set
     * the result.
     */
    var isCancelSubscribeSuc = false
    /**
     * Result code 1, returned to the caller when the user leaves after unfollowing.
     */
    val CANCEL_SUBSCRIBE_SUC = 1
    /**
     * Reads the text view's current width, so it needs a finished layout; this is why
     * handleMediaInfo calls it through post. expanded selects the full text, otherwise the
     * shortened text is set.
     */
    private fun setExpandableDescription(expanded: Boolean, bean: MediaBean?) {
        expandableText!!.initWidth(expandableText!!.width)
        if (expanded) {
            expandableText!!.setExpandText(bean!!.description)
        } else {
            expandableText!!.setCloseText(bean!!.description)
        }
    }

    /**
     * Order matters here. The background placeholder is chosen before any header image loads, and
     * the pager and indicator adapters exist before intentData starts the request whose answers
     * fill them.
     */
    override fun initView2() {
        viewModel =
            ViewModelProvider.NewInstanceFactory().create(MediaDetailViewModel::class.java)
        // The screen is full screen, so the error container is pushed down by the status bar
        // height to keep its content below the bar.
        mEmptyLayoutContainer!!.setPadding(
            0,
            ScreenUtils.getStatusBarHeight(activity),
            0,
            0
        )
        StatusBarUtils.applyToolbar(this, mToolbar)
        StatusBarUtils.setLightStatusBar(this)
        initBackgroundRes()
        initAppBarListener()
        initViewPager()
        // Reading this property is what parses the launch intent and sends the media request.
        intentData
    }

    /**
     * Keeps the button and fan count in step with follow changes made elsewhere for the same
     * mediaId. Example: with fansCount 10, an event with isSubscribe 1 gives 11 and any other
     * value gives 9.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun MediaFollowHandle(event: MediaFollowEvent) {
        if (!android.text.TextUtils.equals(mediaId, event.mediaId)) return
        // The event is ignored when isTopActivity is true. The follow handlers here already change
        // the count before posting, so the visible screen does not count the change twice.
        if (isTopActivity) {
            return
        }
        // Both branches redraw the button from the local media table; only the sign of the count
        // change differs.
        if (event.isSubscribe == 1) {
            updateFollowButton()
            fansCount++
            updateFansCount()
        } else {
            updateFollowButton()
            fansCount--
            updateFansCount()
        }
    }

    /**
     * Fallback used when the channel list is missing, empty or not flagged for display. It builds
     * one inner channel whose alias and four JSON paths all embed media.code, under a fixed title.
     * Nothing is added while media is null.
     */
    fun addDefaultChannel(result: ChannelListResult?) {
        if (media != null) {
            val channelCarouselResult = ChannelBean("", "最新内容")
            channelCarouselResult.channelType = 1
            channelCarouselResult.sourceType = "inner"
            channelCarouselResult.alias = media!!.code
            channelCarouselResult.jsonPath =
                String.format("https://media.example/json/channel/%s/list.json", media!!.code)
            channelCarouselResult.carouselJsonPath =
                String.format("https://media.example/json/carousel/%s.carouseljson", media!!.code)
            channelCarouselResult.styleCardJsonPath =
                String.format("https://media.example/json/styleCard/%s.styleCardjson", media!!.code)
            channelCarouselResult.versionPath =
                String.format(
                    "https://media.example/json/channel/%s/channelversion.channeljson",
                    media!!.code
                )
            // The server's list id is reused only when it is present and non-empty; otherwise the
            // bean keeps its own id.
            if (result != null && !TextUtils.isEmpty(result.id)) {
                channelCarouselResult.id = result.id
            }
            fragments.add(
                ChannelPageFactory.create(
                    context,
                    channelCarouselResult
                )
            )
            titles.add(channelCarouselResult.name)
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_media_detail
    }

    /**
     * Getter with side effects. A deep link wins over extras: from a URI only the id query
     * parameter is read, while from extras the mediaId, MESSAGE, doctor_detail and media_position
     * keys are read. With neither, nothing is requested.
     */
    val intentData: Unit
        get() {
            val intent = intent
            if (intent != null && intent.data != null) {
                mediaId = intent.data!!.getQueryParameter("id")
                requestMediaInfo()
            } else if (intent != null && intent.extras != null) {
                mediaId = intent.getStringExtra("mediaId")
                messageType = intent.getStringExtra("MESSAGE")
                isDoctorDetail =
                    TextUtils.equals("doctor_detail", intent.getStringExtra("doctor_detail"))
                // In doctor mode the mediaId extra is treated as a media code, and mediaId still
                // holds the same string from the line above.
                if (isDoctorDetail) {
                    doctorMediaCode =
                        intent.getStringExtra("mediaId")
                } else {
                    mediaId = intent.getStringExtra("mediaId")
                }
                mediaPosition = intent.getIntExtra(
                    "media_position",
                    -1
                )
                requestMediaInfo()
            }
        }

    /**
     * Adds the related-articles list for media.id, tagged with the subscription state as 1 or 0.
     * Does nothing before the media is loaded.
     */
    fun addRelatedArticlesFragment() {
        if (media == null) {
            return
        }
        fragments.add(
            MediaNewsListFragment.newInstanceWithChannel(
                if (isSubscribed) 1 else 0,
                media!!.id,
                "",
                113,
                "",
                ""
            )
        )
        titles.add("相关稿件")
    }

    /**
     * A successful follow clears the unfollow flag, redraws the button, adds one fan and posts
     * state 1, which also enables the button again.
     */
    override fun handleAddSubscribe(response: CommonResponse) {
        isCancelSubscribeSuc = false
        media!!.isSubScribe = 1
        ToastHelper.show(getString(R.string.string_focus))
        updateFollowButton()
        fansCount++
        updateFansCount()
        postFollowEvent(1)
    }

    /**
     * Answer to the channel request made for mediaType 4. It hides the error container first, then
     * turns each listed channel into a page with its sub-channel display flags forced to 0.
     */
    override fun handleChannelListByCode(result: ChannelListResult?) {
        mEmptyLayout!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        mEmptyLayoutContainer!!.visibility = android.view.View.GONE
        // The server list is used only if it is non-empty and isShowSub is 1. In every other case,
        // a null result included, a single default channel is built.
        if (result != null && result.list != null && !result.list.isEmpty() && result.isShowSub == 1) {
            val channelCarouselResults: List<ChannelBean> = result.list
            for (bean in channelCarouselResults) {
                bean.subChannelShowStyle = 0
                bean.isShowSub = 0
                fragments.add(ChannelPageFactory.create(context, bean))
                titles.add(bean.name)
            }
        } else {
            addDefaultChannel(result)
        }
        // A source containing both 1 and 2 also gets the related-articles tab after the channels.
        // For example, source "1,2" yields the channel tabs plus that tab, while "1" yields the
        // channels only.
        if (media!!.source.contains("1") && media!!.source.contains("2")) {
            addRelatedArticlesFragment()
        }
        // Tabs are rebuilt only when something was added; with an empty list the no-service view
        // shows instead.
        if (fragments.isEmpty()) {
            empty_view_no_service!!.setErrorType(EmptyLayout.NO_CONTENT)
        } else {
            empty_view_no_service!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
            updateTabs()
        }
    }

    override fun handleDelSubscribe(response: CommonResponse) {
        ToastHelper.show(getString(R.string.cancle_focus))
        isCancelSubscribeSuc = true
        media!!.isSubScribe = 0
        updateFollowButton()
        fansCount--
        updateFansCount()
        postFollowEvent(0)
    }

    /**
     * Errors are routed by the class name of the failing logic. A failed media lookup shows the
     * closed-media page with a matching status bar. A failed follow or unfollow enables the button
     * again and shows the server message. Other actions are ignored.
     */
    override fun handleError(isStatusError: Boolean, action: String, code: Int, errorMsg: String) {
        // The GetMediaInfoLogic name is compared ignoring case; the other names are compared
        // exactly.
        if (action.equals(
                GetMediaInfoLogic::class.java.name,
                ignoreCase = true
            ) || action.equals(
                GetMediaInfoByCodeLogic::class.java.name
            )
        ) {
            mEmptyLayout!!.showError(EmptyLayout.NO_CONTENT,
                getString(R.string.string_media_closed))
            StatusBarUtils.setStatusBarColor(activity,
                activity.let { ContextCompat.getColor(it, R.color.login_register_bg) })
            StatusBarUtils.setLightStatusBar(activity)
            mEmptyLayoutContainer!!.visibility = android.view.View.VISIBLE
        } else if (action.equals(
                FollowMediaLogic::class.java.name
            ) || action.equals(
                DelFollowMediaLogic::class.java.name
            )
        ) {
            // The follow button was disabled on click; without this line it would stay disabled
            // after a failure.
            mediaFocusIcon!!.isEnabled = true
            ToastHelper.show(errorMsg)
        }
    }

    /**
     * Main success path. It resets the three lists, fills the header, and records the services and
     * their rules. It then calls loadChannels to build the tabs, and applies the button visibility
     * rules after that call.
     */
    override fun handleMediaInfo(result: MediaBean) {
        media = result
        // The requested id is stored on the bean first, and mediaId then takes the server's id.
        // After a lookup by code, later follow and share calls therefore use the id the server
        // returned.
        media!!.setMediaId(mediaId)
        mediaId = media!!.id
        // The subscription state comes from the user's locally known media list, not from the
        // response.
        isSubscribed = UserManager.getInstance().hasMedia(mediaId)
        AppDataBase.getInstance(this).mediaDao().setFollowed(mediaId, media!!.isSubScribe == 1)
        UserManager.getInstance().saveToken(mediaId)
        // Clearing here lets a second load rebuild the tabs from scratch instead of appending
        // duplicates.
        fragments.clear()
        serviceList.clear()
        titles.clear()
        mEmptyLayoutContainer!!.visibility = android.view.View.GONE
        if (!android.text.TextUtils.isEmpty(media!!.logo)) {
            ImageLoader.display(
                3,
                activity,
                personalHeadImg,
                media!!.logo,
                R.drawable.ic_circle_replace,
                R.drawable.ic_circle_replace
            )
        } else {
            personalHeadImg!!.setImageResource(R.drawable.ic_circle_replace)
        }
        personalName!!.text = media!!.name
        detailTitle!!.text = media!!.name
        if (!android.text.TextUtils.isEmpty(media!!.rank)) {
            personalRank!!.text = media!!.rank
            personalRank!!.visibility = android.view.View.VISIBLE
        } else {
            personalRank!!.visibility = android.view.View.GONE
        }
        val personnalSign =
            if (!android.text.TextUtils.isEmpty(media!!.personnalSign)) media!!.personnalSign else ""
        if (android.text.TextUtils.isEmpty(personnalSign)) {
            tvPersonalSign!!.visibility = android.view.View.GONE
        } else {
            tvPersonalSign!!.visibility = android.view.View.VISIBLE
            tvPersonalSign!!.text = personnalSign
        }
        // 是否关注了该媒体
        if (!isSubscribed) {
            // Only the not-followed case redraws the button here; for a subscribed, logged-in user
            // the button is hidden further down.
            updateFollowButton()
        }
        // 是否为特约媒体
        vipImg!!.visibility =
            if (media!!.isVipAuthentication == 0) android.view.View.GONE else android.view.View.VISIBLE
        if (android.text.TextUtils.isEmpty(media!!.description)) {
            userIntroduction!!.visibility = android.view.View.GONE
        } else {
            userIntroduction!!.visibility = android.view.View.VISIBLE
            // The description starts expanded only when one of the media's groups has the code
            // yiliaozhuanjia; otherwise it starts shortened.
            var hasYiLiaoZhuanJia = false
            if (media!!.groups.size > 0) {
                for (i in 0 until media!!.groups.size) {
                    if (android.text.TextUtils.equals(
                            "yiliaozhuanjia",
                            media!!.groups[i].code
                        )
                    ) {
                        hasYiLiaoZhuanJia = true
                        break
                    }
                }
            }
            val expanded = hasYiLiaoZhuanJia
            // Posted so that the text view has a width by the time setExpandableDescription reads
            // it.
            expandableText!!.post {
                setExpandableDescription(
                    expanded,
                    result
                )
            }
        }
        // Seeds the local fan count from the response; later follow actions and events change it
        // by one.
        fansCount = media!!.subscribeCount
        updateFansCount()
        val services = media!!.serviceList
        if (services != null && services.size > 0) {
            // An intro view left INVISIBLE is collapsed to GONE once services exist.
            if (userIntroduction!!.visibility == android.view.View.INVISIBLE) {
                userIntroduction!!.visibility = android.view.View.GONE
            }
            for (service in services) {
                val code = service.code
                // A QUESTION service shows the ask button and keeps the price of the last
                // questionPrice rule. A MESSAGE service, matched ignoring case, shows the letters
                // button.
                serviceList!!.add(service)
                if (android.text.TextUtils.equals(code, "QUESTION")) {
                    personaQuestionBtn!!.visibility = android.view.View.VISIBLE
                    if (service.rule.size > 0) {
                        for (i in 0 until service.rule.size) {
                            val rule = service.rule[i]
                            if (rule.code == "questionPrice") {
                                questionPrice = rule.price
                            }
                        }
                    }
                } else if (code.equals("MESSAGE", ignoreCase = true)) {
                    personalLetters!!.visibility = android.view.View.VISIBLE
                }
            }
            // The media's service list is replaced by the collected copy, which holds the same
            // services.
            media!!.serviceList = serviceList!!
        }
        // Tabs are built from the server's id; loadChannels returns early when that id is empty.
        loadChannels(result.id)
        // A logged-in subscriber sees no follow, question or letters buttons. Everyone else sees
        // the follow button, and question and letters stay hidden for media from another site.
        if (UserManager.getInstance().hasUserId() && isSubscribed) {
            mediaFocusIcon!!.visibility = android.view.View.GONE
            personaQuestionBtn!!.visibility = android.view.View.GONE
            personalLetters!!.visibility = android.view.View.GONE
        } else {
            mediaFocusIcon!!.visibility = android.view.View.VISIBLE
            // 非本站媒体的处理
            if (!result.fromSameSite()) {
                personaQuestionBtn!!.visibility = android.view.View.GONE
                personalLetters!!.visibility = android.view.View.GONE
            }
        }
        // Without a background picture the header image in the layout stays as it is. When a
        // picture is loaded, backgroundResId serves as both the placeholder and the error image.
        if (!android.text.TextUtils.isEmpty(media!!.backgroundPic)) {
            ImageLoader.display(
                0,
                activity,
                ivHeadBg,
                media!!.backgroundPic,
                backgroundResId,
                backgroundResId
            )
        }
    }

    /**
     * Media from another site replaces the whole page with the routed non-public fragment in
     * fl_non_public, which is given that site's id. The header, the pager and the error views are
     * hidden.
     */
    override fun handleOtherSiteMedia(bean: MediaBean) {
        flNonPublic!!.visibility = android.view.View.VISIBLE
        mAppBarLayout!!.visibility = android.view.View.GONE
        mEmptyLayoutContainer!!.visibility = android.view.View.GONE
        rlViewPager!!.visibility = android.view.View.GONE
        val fragment =
            ARouter.getInstance().build("/news/NonPublicFragment")
                .withString("otherSite", bean.siteId).withInt("type", 2)
                .navigation() as Fragment
        showFragment(R.id.fl_non_public, fragment)
    }

    /**
     * Maps one service code to a tab. QUESTION always adds the question list, LIVE adds a tab only
     * for same-site media, and XCLIVE never adds one. MESSAGE adds the private letters page only
     * for a subscribed user on same-site media, and any other code becomes a news list for that
     * service id. Each added page gets name as its title.
     */
    fun addServiceFragment(serviceCode: String, name: String, id: String) {
        // 在线提问
        if (android.text.TextUtils.equals("QUESTION", serviceCode)) {
            fragments.add(
                QueryQuestionByMediaFragment.newInstance(
                    111,
                    media!!.id
                )
            )
            titles.add(name)
        } else if (android.text.TextUtils.equals("LIVE", serviceCode)) { // 视频直播
            if (media!!.fromSameSite()) { // 是本站媒体的直播
                fragments.add(
                    MediaLiveListFragment.newInstance(
                        if (isSubscribed) 1 else 0,
                        media!!.id, id,
                        111
                    )
                )
                titles.add(name)
            }
        } else if (android.text.TextUtils.equals("XCLIVE", serviceCode)) {
            // 不添加页面
        } else if (android.text.TextUtils.equals("MESSAGE", serviceCode)) { // 给媒体发消息
            // Set before the checks, so a MESSAGE service without a tab still lets updateTabs jump
            // to the last tab when the screen was opened for messages.
            hasMessageService = true
            if (isSubscribed) { // 已订阅并为本站媒体
                if (media!!.fromSameSite()) {
                    fragments.add(
                        ServicePrivateLettersFragment.newInstance()
                    )
                    titles.add(name)
                }
            }
        } else {
            fragments.add(
                MediaNewsListFragment.newInstance(
                    if (isSubscribed) 1 else 0, media!!.id,
                    id, 111, media!!.name
                )
            )
            titles.add(name)
        }
    }

    /**
     * Chooses where the tabs come from. For mediaType 4, an empty source means no content, exactly
     * "2" means related articles only, and anything else requests the channel list by code and
     * finishes in handleChannelListByCode. For other types, categoryStatus 1 builds from
     * categoryList and any other status builds from the services.
     */
    fun loadChannels(mediaId: String?) {
        if (android.text.TextUtils.isEmpty(mediaId)) return
        // Only titles are reset here; fragments was already emptied by handleMediaInfo before this
        // call.
        if (titles.size > 0) {
            titles.clear()
        }
        if (media!!.mediaType == 4) {
            if (android.text.TextUtils.isEmpty(media!!.source)) {
                empty_view_no_service!!.setErrorType(EmptyLayout.NO_CONTENT)
            } else if (android.text.TextUtils.equals(media!!.source, "2")) {
                addRelatedArticlesFragment()
                updateTabs()
            } else {
                val params = ChannelListParams()
                params.code = media!!.code
                presenter!!.requestChannelListByCode(params)
            }
        } else if (media!!.categoryStatus == 1) {
            // 如果左侧菜单存在才显示，否则显示媒体暂无左侧菜单,无内容
            // 如果有内容，则显示内容
            if (media!!.categoryList != null && !media!!.categoryList.isEmpty()) {
                for (bean in media!!.categoryList) {
                    // Category type 1 is a service entry. Other types become a news list for the
                    // category, or a web page when linkUrl is set, and both get the category name
                    // as their title.
                    if (bean.type == 1) {
                        addServiceFragment(bean.serviceCode, bean.name, bean.id)
                    } else {
                        if (android.text.TextUtils.isEmpty(bean.linkUrl)) {
                            fragments.add(
                                MediaNewsListFragment.newInstanceWithChannel(
                                    if (isSubscribed) 1 else 0, media!!.id,
                                    bean.type.toString(), 112,
                                    bean.name, bean.id
                                )
                            )
                        } else {
                            fragments.add(
                                ARouter.getInstance().build("/main/UrlFragment")
                                    .withParcelable(
                                        "web_bean",
                                        WebBean(3, bean.name, bean.linkUrl)
                                    )
                                    .navigation() as Fragment
                            )
                        }
                        titles.add(bean.name)
                    }
                }
            }
            // Runs even when categoryList is null or empty, so that updateTabs shows the
            // no-service view.
            updateTabs()
        } else {
            // Fallback: one tab per service, in the order the server sent them.
            for (bean in serviceList!!) {
                addServiceFragment(bean.code, bean.name, bean.id)
            }
            updateTabs()
        }
    }

    /**
     * Hands the current fragments to the pager and refreshes the tab strip, whose title count is
     * titles.size. An empty list shows the no-service view and hides the tab row; a single tab
     * hides the indicator.
     */
    fun updateTabs() {
        pagerAdapter.setFragments(fragments)
        commonNavigator.notifyDataSetChanged()
        // When the screen was opened with MESSAGE and a message service exists, the last tab is
        // selected; for example, three titles give index 2.
        if (hasMessageService && android.text.TextUtils.equals(
                messageType,
                "MESSAGE"
            )
        ) {
            mViewPager!!.setCurrentItem(titles.size - 1)
        }
        if (fragments.isEmpty()) {
            nestedScrollView!!.visibility = android.view.View.VISIBLE
            ll_title_container!!.visibility = android.view.View.GONE
            empty_view_no_service!!.setErrorType(EmptyLayout.NO_CONTENT)
        } else {
            nestedScrollView!!.visibility = android.view.View.GONE
            empty_view_no_service!!.visibility = android.view.View.GONE
            if (fragments.size < 2) {
                mIndicator!!.visibility = android.view.View.GONE
            }
        }
    }

    /**
     * Shares a new MediaBean holding only the visit URL, the name, mediaId and a description
     * joined from three string resources, instead of the loaded media itself.
     */
    fun shareMedia() {
        val mediaBean = MediaBean()
        mediaBean.url = media!!.visitUrl
        mediaBean.title = media!!.name
        mediaBean.id = mediaId
        mediaBean.mediaId = mediaId
        mediaBean.contentType = 46
        mediaBean.description = String.format(
            "%s%s%s",
            getString(R.string.string_media_share_describe1),
            getString(R.string.app_name),
            getString(R.string.string_media_share_describe2)
        )
        val shareInfo =
            ShareInfo.getShareInfo(mediaBean)
        ShareManager.getInstance().share(
            activity, shareInfo,
            false
        )
    }

    fun applyTitleColor(colorResId: Int) {
    }

    /**
     * The navigator gets its adapter before it is attached to the indicator. The pager adapter
     * starts with the still-empty fragments list, and IndicatorBinder links the strip to the
     * pager. This must run before any tab is built, because updateTabs uses both lateinit fields.
     */
    fun initViewPager() {
        commonNavigator = CommonNavigator(activity)
        commonNavigator.setAdapter(indicatorAdapter)
        mIndicator!!.navigator = commonNavigator
        pagerAdapter = MediaPagerAdapter(supportFragmentManager)
        pagerAdapter.setFragments(fragments)
        mViewPager!!.adapter = pagerAdapter
        IndicatorBinder.bind(mIndicator, mViewPager)
    }

    /**
     * Reads titles at call time, so after the titles change updateTabs only needs to refresh the
     * navigator. The colors of the selected title and of the line follow the blue or red theme.
     */
    val indicatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = ScaleTransitionPagerTitleView(activity)
            titleView.setTextSize(16f)
            titleView.setNormalColor(
                ContextCompat.getColor(
                    activity,
                    R.color.common_title
                )
            )
            titleView.setSelectedColor(
                if (AppThemeInstance.getInstance()
                        .is_blue_style()) ContextCompat.getColor(
                    activity,
                    R.color.color_theme_blue
                ) else ContextCompat.getColor(activity, R.color.color_theme_red)
            )
            titleView.text = titles[index]
            // Clicking a title jumps to its page without the scroll animation.
            titleView.setOnClickListener { view -> selectTab(index, view) }
            return titleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(activity)
            indicator.setStartInterpolator(AccelerateInterpolator())
            indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
            indicator.setLineWidth(80f)
            indicator.setLineHeight(10f)
            indicator.setColors(
                if (AppThemeInstance.getInstance()
                        .is_blue_style()
                ) ContextCompat.getColor(
                    activity,
                    R.color.color_theme_blue
                ) else ContextCompat.getColor(
                    activity,
                    R.color.color_theme_red
                )
            )
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
            return indicator
        }

        private fun selectTab(index: Int, view: android.view.View) {
            mViewPager!!.setCurrentItem(index, false)
        }
    }

    /**
     * Picks the blue or red header placeholder from the app theme.
     */
    fun initBackgroundRes() {
        backgroundResId = if (AppThemeInstance.getInstance()
                .is_blue_style()
        ) R.drawable.ic_media_bg_blue else R.drawable.ic_media_bg_red
    }

    /**
     * The caller gets result 1 only if the latest follow action was an unfollow; otherwise no
     * result is set here.
     */
    override fun onBackPressed() {
        if (isCancelSubscribeSuc) {
            setResult(CANCEL_SUBSCRIBE_SUC)
        }
        super.onBackPressed()
    }

    @OnClick(
        R2.id.ic_back,
        R2.id.ic_black_back,
        R2.id.media_focus_icon,
        R2.id.qa_personal_question,
        R2.id.mEmptyLayout,
        R2.id.media_share_icon,
        R2.id.qa_personal_letters
    )
    /**
     * The back icons leave the screen. The follow, question and letters buttons need a logged-in
     * user and open login otherwise. Share needs a loaded media.
     */
    fun onClick(view: android.view.View) {
        if (view.id == R.id.ic_back || R.id.ic_black_back == view.id) {
            onBackPressed()
        } else if (view.id == R.id.media_focus_icon) {
            if (UserManager.getInstance().hasUserId()) {
                if (media == null) return
                //点击按钮后变成按钮不可点击状态
                mediaFocusIcon!!.isEnabled = false
                // The button was disabled just above and is enabled again by postFollowEvent or
                // handleError, which blocks double submits while a request is running.
                val subcribeParams = FollowMediaParams()
                subcribeParams.mediaId = mediaId
                subcribeParams.userId = UserManager.getInstance().getUserId()
                // The loaded media's isSubScribe decides the action: 0 sends a follow request and
                // any other value sends an unfollow. The keyword recorder gets true for a follow.
                if (media!!.isSubScribe == 0) {
                    presenter!!.addSubscribe(subcribeParams)
                } else {
                    presenter!!.delSubscribe(subcribeParams)
                }
                SearchKeywordRecorder.recordFollow(
                    if (media!!.isSubScribe == 0) true else false,
                    1,
                    mediaId
                )
            } else {
                NavigationHelper.openLogin(activity)
            }
        } else if (view.id == R.id.qa_personal_question) {
            if (UserManager.getInstance().hasUserId()) {
                val extras = Bundle()
                // questionPrice may still be null when the QUESTION service has no price rule.
                extras.putString("questionPrice", questionPrice)
                extras.putString("mediaId", mediaId)
                extras.putInt(
                    "questionFrom",
                    111
                )
                NavigationHelper.navigate(
                    "/subscribe/InputQuestionActivity", activity,
                    extras
                )
            } else {
                NavigationHelper.openLogin(activity)
            }
        } else if (view.id == R.id.qa_personal_letters) {
            // 给我的媒体发消息
            if (UserManager.getInstance().hasUserId()) {
                val extras = Bundle()
                extras.putString("mediaId", mediaId)
                extras.putInt(
                    "type",
                    211
                )
                NavigationHelper.navigate(
                    "/subscribe/SendAndReplyMsgActivity", activity,
                    extras
                )
            } else {
                NavigationHelper.openLogin(activity)
            }
        } else if (view.id == R.id.media_share_icon) {
            if (media == null) return
            shareMedia()
        }
    }

    /**
     * Stores the new intent so that later getIntent calls return it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Stops any playing video whenever the screen leaves the foreground.
     */
    public override fun onPause() {
        super.onPause()
        VideoPlayerManager.release()
    }


    /**
     * First checks the key that the current mode needs; a missing id or code shows the
     * closed-media error and sends no request. Otherwise it asks by code in doctor mode and by id
     * in any other case, adding the current user's id. Answers come back through the handle*
     * callbacks.
     */
    fun requestMediaInfo() {
        if (isDoctorDetail) {
            if (TextUtils.isEmpty(doctorMediaCode)) {
                mEmptyLayout!!.showError(EmptyLayout.NO_CONTENT,
                    getString(R.string.string_media_closed))
                mEmptyLayoutContainer!!.visibility = android.view.View.VISIBLE
                return
            }
        } else {
            if (TextUtils.isEmpty(mediaId)) {
                mEmptyLayout!!.showError(EmptyLayout.NO_CONTENT,
                    getString(R.string.string_media_closed))
                mEmptyLayoutContainer!!.visibility = android.view.View.VISIBLE
                return
            }
        }
        if (isDoctorDetail) {
            val params = GetMediaInfoByCodeParams()
            params.mediaCode = doctorMediaCode
            params.userId = UserManager.getInstance().getUserId()
            presenter!!.getMediaInfoByCode(params)
        } else {
            val params = GetMediaInfoParams()
            params.mediaId = mediaId
            params.userId = UserManager.getInstance().getUserId()
            presenter!!.getMediaInfo(params)
        }
    }

    /**
     * Enables the follow button again and broadcasts the change with mediaId and mediaPosition.
     * state is 1 for a follow and 0 for an unfollow, and MediaFollowHandle reads it back as
     * isSubscribe.
     */
    fun postFollowEvent(state: Int) {
        mediaFocusIcon!!.isEnabled = true
        EventBus.getDefault().post(MediaFollowEvent(mediaId, state, mediaPosition))
    }

    /**
     * Registers a callback whose onOffsetChanged method receives i and switches the toolbar between two looks.
     */
    fun initAppBarListener() {
        mAppBarLayout!!.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                // When abs(i) is within 50 of the full scroll range, the title shows on a solid
                // toolbar; otherwise the title is hidden and the toolbar is transparent. Example:
                // with totalScrollRange 400, i of -360 gives 360 > 350 and shows the title, while
                // -300 hides it.
                if (abs(i) > appBarLayout.totalScrollRange - 50) {
                    applyTitleColor(R.color.color_media_detail_name)
                    detailTitle!!.setTextColor(ContextCompat.getColor(activity,
                        R.color.color_media_detail_name))
                    detailTitle!!.visibility = android.view.View.VISIBLE
                    mToolbar!!.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.login_register_bg
                        )
                    )
                } else {
                    applyTitleColor(R.color.white)
                    detailTitle!!.visibility = android.view.View.GONE
                    mToolbar!!.setBackgroundColor(0)
                }
            }
        })
    }

    /**
     * The text is the count followed by the fans string; for example, 12 becomes "12" plus that
     * suffix.
     */
    fun updateFansCount() {
        tvFansCount!!.visibility = View.VISIBLE
        tvFansCount!!.text =
            StringBuilder(fansCount.toString() + getString(R.string.string_fans))
    }

    /**
     * The button's look comes from the local media table, not from isSubscribed. With no row for
     * mediaId it shows the add-follow text and a theme background; with a row it shows the
     * followed text and style.
     */
    fun updateFollowButton() {
        if (AppDataBase.getInstance(this).mediaDao().findByMediaId(mediaId) == null) {
            mediaFocusIcon!!.text = getString(R.string.string_add_follow)
            mediaFocusIcon!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            mediaFocusIcon!!.setBackgroundResource(if (AppThemeInstance.getInstance()
                    .is_blue_style()
            ) com.dravator.basic.core.R.drawable.shape_media_unfollow_bg_blue
            else com.dravator.basic.core.R.drawable.shape_media_unfollow_bg_red)
        } else {
            mediaFocusIcon!!.text = getString(R.string.string_followed)
            mediaFocusIcon!!.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.theme_second_text_color
                )
            )
            mediaFocusIcon!!.background =
                ContextCompat.getDrawable(this, R.drawable.shape_media_followed_bg)
        }
    }

    /**
     * Full screen is why initView2 pads the error container by the status bar height.
     */
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun setPresenter(presenter: GetMediaInfoWarpper.Presenter) {
        this.presenter = presenter as GetMediaInfoPresenter
    }

    override fun isEventBus(): Boolean {
        return true
    }
}
