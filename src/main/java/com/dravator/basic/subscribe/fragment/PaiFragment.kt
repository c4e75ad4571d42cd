/*
 * Shows short video posts in a two-column grid, either all posts filtered by an optional keyword
 * or, for list type 209, one media account's own posts, and starts the publish flow. Refresh and
 * paging call loadPaiList, and the presenter answers in handlePaiList or handleError, which switch
 * between the status view and the list. Publishing is a chain of callbacks: entrance click, login
 * and phone checks, requestCanPaiPai, an optional privacy popup, user info reload, permissions,
 * gallery or camera choice, and finally onActivityResult routes the file on. EventBus subscribers
 * patch or reload items when posts change elsewhere.
 */
package com.dravator.basic.subscribe.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import util.ClickUtils
import util.ToastHelper

import dialog.ChoiceDialog

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseSmartRefreshFragment
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.MediaChangeEvent
import com.dravator.basic.dao.model.events.PaiCollectEvent
import com.dravator.basic.dao.model.events.PaiDeleteEvent
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent
import com.dravator.basic.dao.model.events.PaiRefreshEvent
import com.dravator.basic.dao.model.events.PublishSuccessEvent
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams
import com.dravator.basic.dao.model.params.subscribe.CommonParams
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams
import com.dravator.basic.dao.model.params.user.UserInfoParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.presenter.alrecord.PaiListPresenter
import com.dravator.basic.dao.wrapper.alrecord.PaiListWrapper
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity
import com.dravator.basic.subscribe.widget.PaiPaiPrivacyPop
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.tools.PictureFileUtils
import com.dravator.luck.picture.lib.tools.ScreenUtils

import support.CacheHolder
import app.support.NavigationHelper
import app.support.NetworkUtils

import app.user.UserManager

import lj.ReadRecordManager

import floatwindow.FloatWindowManager

import news.reporter.BaseAdapter2

import subscribeadapter.PaiAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ralreno.SpaceItemDecoration

import statistics.StatisticsManager

/**
 * 拍场
 *
 */
@Route(path = "/subscribe/PaiFragment")
class PaiFragment : BaseSmartRefreshFragment<Nothing>(), PaiListWrapper.View, BaseAdapter2.ItemViewClickListener,
    BaseAdapter2.ItemClickListener {

    /**
     * Created in initView, so every request method here must run after the view is set up, or the
     * `!!` calls throw.
     */
    private var presenter: PaiListWrapper.Presenter? = null
    /**
     * Shared by every type 209 request and created in initView; its pageNum and mediaId are
     * rewritten on each load and on a MediaChangeEvent.
     */
    private var myPaipaiParams: GetMyPaipaiParams? = null

    /**
     * 发布入口
     */
    private var entranceView: ImageView? = null
    /**
     * Built in createAdapter; the event handlers scan its data and patch rows by their position.
     */
    private var adapter: PaiAdapter? = null

    /**
     * Total from the last page response; the list stops paging once the adapter holds this many
     * items, and it is passed on as "pages" when the player list opens.
     */
    private var total = 0
    /**
     * 请求参数的时间戳
     */
    private var requestTimeMillis: Long = 0

    /**
     * 隐私提示弹窗
     */
    private var privacyPop: PaiPaiPrivacyPop? = null

    /**
     * 类型
     */
    private var listType = 0

    /**
     * 频道id
     */
    private var channelId: String? = null

    /**
     * 频道别名
     */
    private var channelAlias: String? = null

    /**
     * 频道json路径
     */
    private var jsonPath: String? = null

    /**
     * 搜索条件
     */
    private var keyword: String? = null

    /**
     * 媒体号id
     */
    private var mediaId: String? = null

    /**
     * Filled from the "channel" argument by the ARouter syringe; while it is null, channel enter
     * and exit reports are skipped.
     */
    @Autowired(name = "channel")
    @JvmField
    var mChannel: ChannelBean? = null

    /**
     * The popup puts a Boolean on the clicked view's tag, and only true requests a media id, whose
     * answer reaches handleRegisterMediaId and the user info reload. The popup closes either way.
     */
    private fun onPrivacyAgree(v: View) {
        if (v.tag as Boolean) {
            presenter!!.requestMediaId(CommonParams())
        }
        privacyPop!!.dismiss()
    }

    /**
     * isFastClick drops rapid repeat taps. A user without an id goes to login, an unbound phone
     * goes to the bind-phone route, and only a bound account asks the presenter whether posting is
     * allowed.
     */
    private fun onEntranceClick(v: View) {
        if (ClickUtils.isFastClick()) {
            return
        }
        if (UserManager.getInstance().hasUserId()) {
            if (UserManager.getInstance().isPhoneBound) {
                presenter!!.requestCanPaiPai(CommonParams())
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation()
            }
        } else {
            NavigationHelper.startLoginActivity(hostContext)
        }
    }

    /**
     * Returns to status 2 over the list and reloads, the same state that initView starts from.
     */
    private fun onEmptyRetryClick(v: View) {
        updateStatusView(View.VISIBLE, 2, "")
        onRefresh()
    }

    /**
     * Index 0 opens the gallery and 1 the camera; any other index only closes the dialog.
     */
    private fun onChoiceSelected(dialog: ChoiceDialog, which: Int) {
        if (which == 0) {
            // 系统相册
            openVideoGallery()
        } else if (which == 1) {
            // 打开相机
            openVideoCamera()
        }
        dialog.dismiss()
    }

    /**
     * Any type other than 209 or 210 is forced to 111 here, so after this call listType, which
     * later goes into the player bundle, holds one of those three values.
     */
    override fun createAdapter(): BaseAdapter2<*, *> {
        if (listType != 209 && listType != 210) {
            listType = 111
        }
        adapter = PaiAdapter(context)
        adapter!!.setType(listType)
        adapter!!.setItemClickListener(this)
        return adapter!!
    }

    /**
     * 加载拍拍列表
     */
    fun loadPaiList() {
        // Only type 209 pages through the shared myPaipaiParams with the current mediaId. Every
        // other type builds fresh ObtainAllPaiParams with the keyword on each call. pageIndex is
        // kept by the base class.
        if (listType == 209) {
            //我的拍拍
            requestTimeMillis = myPaipaiParams!!.currentTimeMillis
            myPaipaiParams!!.pageNum = pageIndex
            myPaipaiParams!!.mediaId = mediaId
            presenter!!.requestMyPaiList(myPaipaiParams)
        } else {
            //所有拍拍
            val paipaiParams = ObtainAllPaiParams()
            paipaiParams.keyword = keyword
            paipaiParams.pageNum = pageIndex
            requestTimeMillis = paipaiParams.currentTimeMillis
            presenter!!.requestAllPaiList(paipaiParams)
        }
    }

    /**
     * 打开视频图库
     */
    fun openVideoGallery() {
        // Single-select MP4 video picker with four columns and no camera tile; the result comes
        // back in onActivityResult under request code 188.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofVideo())
            .selectionMode(1)
            .imageSpanCount(4)
            .isCamera(false)
            .isZoomAnim(true)
            .compress(true)
            .previewVideo(true)
            .maxSelectNum(1)
            .queryMimeTypeConditions(PictureMimeType.ofMP4())
            .forResult(188)
    }

    /**
     * 打开视频录制
     */
    fun openVideoCamera() {
        // Records a video of 1 to 60 seconds; the result comes back in onActivityResult under
        // request code 909.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofVideo())
            .enableCrop(true)
            .videoMaxSecond(60)
            .videoMinSecond(1)
            .compress(true)
            .forResult(909)
    }

    /**
     * The status view and the list never show together: VISIBLE hides the refresh layout, and any
     * other value shows it. For example, GONE hides the status view and leaves the list visible.
     */
    fun updateStatusView(visibility: Int, state: Int, content: String) {
        emptyLayout.showError(state, content)
        emptyLayout.setVisibility(visibility)
        refreshLayout.setVisibility(if (visibility == View.VISIBLE) View.GONE else View.VISIBLE)
    }

    /**
     * The listener gets the tapped index and hands it to onChoiceSelected, which also closes the
     * dialog.
     */
    fun showChoiceDialog() {
        val choiceDialog = ChoiceDialog.newInstance()
        choiceDialog.setOnItemClickListener { pos -> onChoiceSelected(choiceDialog, pos) }
        choiceDialog.show(childFragmentManager)
    }

    /**
     * Reports leaving the channel by its name; called from onPauseLoaded.
     */
    fun reportChannelExit() {
        if (mChannel != null) {
            StatisticsManager.getInstance().reportChannel(false, mChannel!!.name)
        }
    }

    /**
     * Called from both onLazyLoadResume and onResumeLoaded, so first shows and later resumes are
     * both reported.
     */
    fun reportChannelEnter() {
        if (mChannel != null) {
            StatisticsManager.getInstance().reportChannel(true, mChannel!!.name)
        }
    }

    fun requestMediaPermissions() {
        // Android 13 (TIRAMISU) and newer ask for camera and READ_MEDIA_VIDEO; older releases ask
        // for camera plus external storage read and write.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_VIDEO
        ) else arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        NetworkUtils.requestPermissions(this@PaiFragment, getString(R.string.string_pai),
            object : NetworkUtils.PermissionCallback {
                // Only the granted callback moves the publish flow on; denial and rationale do
                // nothing, so the flow ends silently.
                override fun onPermissionsGranted() {

                    // 显示选择弹窗
                    showChoiceDialog()
                }

                override fun onPermissionsDenied(neverAskAgain: Boolean) {}
                override fun onRationaleRequired() {}
            },
            *permissions)
    }

    /**
     * Sends the current user's id and us; handleUserInfo stores the answer and then asks for media
     * permissions.
     */
    fun loadUserInfoDetail() {
        val userInfoBean = UserManager.getInstance().orCreateUserInfo
        val params = UserInfoParams()
        params.userId = userInfoBean.id
        params.us = userInfoBean.us
        presenter!!.getUserInfoDetail(params)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Two posts per row.
        return GridLayoutManager(hostContext, 2)
    }

    /**
     * Status 200 goes straight to the user info reload. Any other status shows the privacy popup,
     * which is built once, sized to three quarters of the screen width, centered and not closable
     * by an outside touch. For example, a 1080 px wide screen gives an 810 px popup.
     */
    override fun handleCanPaipai(response: CanPaiPaiResponse) {
        if (response.status == 200) {
            loadUserInfoDetail()
        } else {
            if (privacyPop == null) {
                privacyPop = PaiPaiPrivacyPop(activity,
                    ScreenUtils.getScreenWidth(activity) * 3 / 4,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                privacyPop!!.setPopupGravity(Gravity.CENTER)
                privacyPop!!.setOutsideTouchable(false)
                privacyPop!!.setOnAgreeListener { v -> onPrivacyAgree(v) }
            }
            // Keeps a second show from stacking while the popup is already open.
            if (!privacyPop!!.isShowing) {
                privacyPop!!.show()
            }
        }
    }

    /**
     * The tag tells which request failed. Failures of either list request show status 3 only when
     * no items are loaded and always stop both refresh animations. Failures with any other tag
     * only show a toast with the message.
     */
    override fun handleError(isStatusError: Boolean, tag: String, code: Int, message: String) {
        if (TextUtils.equals(GetMyPaipaiListLogic::class.java.name, tag)
            || TextUtils.equals(ObtainAllPaiLogic::class.java.name, tag)) {
            updateStatusView(if (adapter!!.itemCount > 0) View.GONE else View.VISIBLE,
                3,
                "")
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        } else {
            ToastHelper.showToast(message)
        }
    }

    /**
     * Updates the collect flag and row of every item whose mediaBean id matches the event; items
     * without a mediaBean are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePaiCollect(event: PaiCollectEvent) {
        val newsItemBeans = adapter!!.data
        if (newsItemBeans != null && newsItemBeans.size > 0) {
            for (i in newsItemBeans.indices) {
                val item = newsItemBeans[i]
                if (item.mediaBean != null && TextUtils.equals(event.id, item.mediaBean.id)) {
                    item.mediaBean.setIsCollect(event.state)
                    adapter!!.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * An event that carries a list replaces all data and the page number. Otherwise, items whose
     * own id matches are removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePaiDelete(event: PaiDeleteEvent) {
        if (event.list != null) {
            pageIndex = event.pageNo
            adapter!!.setData(true, event.list)
        } else {
            // 列表大小在每次循环时重新读取，删除后不会越界
            var i = 0
            while (i < adapter!!.data.size) {
                val item = adapter!!.data[i]
                if (TextUtils.equals(item.id, event.id)) {
                    adapter!!.removeItem(i)
                } else {
                    i++
                }
            }
        }
        // Status 9 is used without a keyword and 7 with one; the status view shows only when no
        // items remain.
        updateStatusView(if (adapter!!.itemCount > 0) View.GONE else View.VISIBLE,
            if (TextUtils.isEmpty(
                    keyword)) 9 else 7,
            "")
    }

    /**
     * Page 1 replaces the data and later pages append, chosen by setData's first argument.
     */
    override fun handlePaiList(newsContentResult: NewsContentResult?) {
        total = newsContentResult!!.total
        adapter!!.setData(pageIndex == 1, newsContentResult.list)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        updateStatusView(if (adapter!!.itemCount > 0) View.GONE else View.VISIBLE,
            if (TextUtils.isEmpty(
                    keyword)) 9 else 7,
            "")
        // Paging stops once the loaded count reaches the total; for example, 20 items against a
        // total of 20 sets no more data, and 18 against 20 allows another page.
        refreshLayout.setNoMoreData(adapter!!.data.size >= newsContentResult.total)
    }

    /**
     * Uses the same matching as handlePaiCollect but copies both the praise flag and the count
     * from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePaiPraise(event: PaiPraiseStateEvent) {
        val newsItemBeans = adapter!!.data
        if (newsItemBeans != null && newsItemBeans.size > 0) {
            for (i in newsItemBeans.indices) {
                val item = newsItemBeans[i]
                if (item.mediaBean != null && TextUtils.equals(event.id, item.mediaBean.id)) {
                    item.mediaBean.setIsPraise(event.isPraise)
                    item.mediaBean.setPraiseCount(event.praiseCount)
                    adapter!!.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * After the media id is registered, the flow rejoins the allowed path at the user info reload.
     */
    override fun handleRegisterMediaId(response: MediaIdCreateResponse?) {
        loadUserInfoDetail()
    }

    /**
     * Stores the fresh profile before the permission request, the last step before the gallery or
     * camera choice.
     */
    override fun handleUserInfo(responseUser: UserInfoBean) {
        UserManager.getInstance().updateUserInfo(responseUser)
        requestMediaPermissions()
    }

    @SuppressLint("RestrictedApi")
    override fun initView() {
        super.initView()
        entranceView = rootView.findViewById(R.id.iv_pai_entrance)
        // The entrance shows only when there is no keyword and PaiPai is open; the blue theme picks its image.
        if (TextUtils.isEmpty(keyword) && AppThemeInstance.getInstance().isOpenPaiPai()) {
            entranceView!!.setVisibility(View.VISIBLE)
        }

        if (AppThemeInstance.getInstance().isBlueTheme()) {
            entranceView!!.setImageResource(R.mipmap.ic_pai_entrance_blue)
        } else {
            entranceView!!.setImageResource(R.mipmap.ic_pai_entrance_red)
        }
        entranceView!!.setOnClickListener { v ->
            onEntranceClick(v)
        }
        // Under that same condition, the entrance hides while the list moves and comes back when
        // scrolling goes idle.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (TextUtils.isEmpty(keyword) && AppThemeInstance.getInstance().isOpenPaiPai()) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        entranceView!!.setVisibility(View.GONE)
                    } else {
                        entranceView!!.setVisibility(View.VISIBLE)
                    }
                }
            }
        })

        // presenter
        presenter = PaiListPresenter(context, this)
        // The presenter and myPaipaiParams must exist before the first onRefresh below, which uses
        // both.
        presenter!!.start()
        myPaipaiParams = GetMyPaipaiParams()
        updateStatusView(View.VISIBLE, 2, "")
        onRefresh()
        emptyLayout.setOnClickListener { v ->
            onEmptyRetryClick(v)
        }
    }

    /**
     * Saves a read record and opens the video list activity at the tapped position. It passes the
     * page, total, type and channel data so that screen can keep paging, and closes a visible
     * float window first. An AddIntegralEvent and a click report follow.
     */
    override fun itemClick(position: Int, item: Any?, viewWidget: View?) {
        if (ClickUtils.isFastClick()) {
            return
        }
        val newsItemBean = item as NewsItemBean?
        ReadRecordManager.getInstance().saveRecord(newsItemBean)
        val bundle = Bundle()
        bundle.putString("channelId", channelId)
        bundle.putString("channel_alias", channelAlias)
        bundle.putString("mediaId", mediaId)
        // The whole loaded list goes through CacheHolder, not the bundle.
        CacheHolder.store.putList(adapter!!.data)
        bundle.putInt("page_num", pageIndex)
        bundle.putInt("pages", total)
        bundle.putInt("type", listType)
        bundle.putInt("mPosition", position)
        if (FloatWindowManager.isShowing()) {
            FloatWindowManager.dismiss()
        }
        MediaShortVideoListActivity.startAction(hostActivity, bundle)
        EventBus.getDefault().post(AddIntegralEvent(newsItemBean!!.id, newsItemBean.contentType, 0))
        StatisticsManager.getInstance().reportMediaClick(newsItemBean.id,
            newsItemBean.title,
            channelId,
            channelAlias)
    }

    /**
     * Only the edit icon reacts. The item's mediaBean state picks the prompt title, with 2, 3 and
     * 5 each having their own text and any other state using the last one, and auditMind becomes
     * the content.
     */
    override fun itemViewClick(adapter: BaseAdapter2<*, *>, view: View, position: Int) {
        val newsItemBean = this.adapter!!.getItem(position)
        if (view.id == R.id.iv_pai_edit) {
            val dialogBuilder = PromptDialogFragment.DialogBuilder()
            dialogBuilder.setTitle(when (newsItemBean.mediaBean.state) {
                2 -> getString(R.string.string_state_un_reviewed)
                3 -> getString(R.string.string_state_reviewed)
                5 -> getString(R.string.string_state_not_pass)
                else -> getString(R.string.string_state_under_line)
            })
            dialogBuilder.setContent(newsItemBean.mediaBean.auditMind)
            PromptDialogFragment.newInstance(dialogBuilder).showDialog(childFragmentManager)
        }
    }

    override fun onInitParams() {
        val bundle: Bundle?
        if (arguments == null || arguments!!.getBundle("bundle") == null) {
            mediaId = UserManager.getInstance().mediaId2
        } else {
            bundle = arguments!!.getBundle("bundle")
            mediaId = bundle!!.getString("mediaId")
            listType = bundle.getInt("type")
            channelId = bundle.getString("channelId")
            channelAlias = bundle.getString("channel_alias")
            jsonPath = bundle.getString("json_path")
            keyword = bundle.getString("keyword")
        }
        super.onInitParams()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pai_list
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mediaChange(event: MediaChangeEvent) {
        // Only the type 209 list follows media changes: the new mediaId goes into the shared
        // params, and the list reloads.
        if (209 == listType) {
            mediaId = event.mediaId
            myPaipaiParams!!.mediaId = mediaId
            onRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyItem(event: PublishSuccessEvent) {
        val newsItemBeans = adapter!!.data
        for (i in newsItemBeans.indices) {
            val item = newsItemBeans[i]
            if (TextUtils.equals(event.mediaId, item.id)) {
                item.mediaBean.setState(3)
                adapter!!.notifyItemChanged(i)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for request 188 (gallery) or 909 (camera) go on. The first
        // picked item is used, and a content URI is first turned into a file path.
        if (resultCode == Activity.RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (!selectList.isEmpty()) {
                // 图片选择结果回调
                val localMedia = selectList[0]
                val source = localMedia.path
                val path: String =
                    if (PictureMimeType.isContent(source)) PictureFileUtils.getPath(hostContext,
                        Uri.parse(source)) else source
                // The publish screen gets the path together with file type 2 and source 1.
                val bundle = Bundle()
                bundle.putString("FILE_PATH", path)
                bundle.putInt("FILE_TYPE", 2)
                bundle.putInt("FILE_SOURCE", 1)
                //选中视频进入发布页
                ARouter.getInstance()
                    .build("/subscribe/shortVideoActivity")
                    .withBundle("bundle", bundle)
                    .navigation(hostContext)
            }
        }
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        reportChannelEnter()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportChannelExit()
    }

    /**
     * Refresh and load-more (onLoadData) both end in loadPaiList; which page is fetched depends
     * only on pageIndex.
     */
    override fun onRefresh() {
        super.onRefresh()
        loadPaiList()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportChannelEnter()
    }

    override fun setPresenter(presenter: PaiListWrapper.Presenter) {}

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        // 列表项间距
        return SpaceItemDecoration(ScreenUtils.dip2px(hostContext, 1f))
    }

    /**
     * Any PaiRefreshEvent reloads the list; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFragment(refreshEvent: PaiRefreshEvent?) {
        onRefresh()
    }

    override fun onLoadData() {
        super.onLoadData()
        loadPaiList()
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
