/*
 * Shows the personal-center screen: a header with the user's avatar, name, phone and points, and a
 * list of extra function rows, switching between a logged-in and a logged-out layout. Lifecycle
 * hooks drive it: initData injects route arguments and creates the LoginPresenter, initWidget
 * builds the function list, and each onResume or relevant EventBus event runs refreshUserView.
 * refreshUserView reads the cached user from UserManager, fills the header, then asks the
 * presenter for points, account and user detail. The presenter answers through the
 * LoginWrapper.View callbacks further down, which update the points views or store the user and
 * refresh again. Taps either navigate by route path or open login when no user id is cached.
 */
package com.dravator.basic.me.fragment

import android.annotation.SuppressLint
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import util.ClickUtils
import utils.DensityUtils
import util.ImageLoader
import butterknife.BindView
import butterknife.OnClick
import decoration.DividerDecoration
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseFragment
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.MediaCheckEvent
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent
import com.dravator.basic.dao.model.events.RefreshUserInfoEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.user.MyAccountParams
import com.dravator.basic.dao.model.params.user.O2OBaseParams
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams
import com.dravator.basic.dao.model.params.user.UserInfoParams
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.model.response.config.FootListBean
import com.dravator.basic.dao.model.response.group.GroupLoginBean
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse
import com.dravator.basic.dao.model.response.subscribe.MeItemBean
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse
import com.dravator.basic.dao.model.response.user.LoginResult
import com.dravator.basic.dao.model.response.user.MediaIdListBean
import com.dravator.basic.dao.model.response.user.MyAccountResponse
import com.dravator.basic.dao.model.response.user.NumResponse
import com.dravator.basic.dao.model.response.user.O2OIsAdminData
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse
import com.dravator.basic.dao.model.response.user.O2OObjResponse
import com.dravator.basic.dao.model.response.user.O2oTokenResponse
import com.dravator.basic.dao.model.response.user.O2oUserInfoBean
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse
import com.dravator.basic.dao.model.response.user.SignInActivityResponse
import com.dravator.basic.dao.model.response.user.ThirdLoginResult
import com.dravator.basic.dao.model.response.user.UserDeptResult
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.presenter.user.LoginPresenter
import com.dravator.basic.dao.wrapper.user.LoginWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.R2
import app.user.UserManager
import app.support.NavigationHelper
import app.me.adapter.MeOtherFunctionAdapter
import ui.popup.MediaChangePopup
import lj.AppFlavorConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import statistics.StatisticsManager
import login.LoginCallbackHelper
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

@Route(path = "/me/meStyle2Fragment")
class MeStyle2Fragment : BaseFragment(), LoginWrapper.View {
    /**
     * When true, refreshAccountInfo and handleO2oToken go on to the O2O token and admin checks;
     * while false those requests are skipped.
     */
    @JvmField
    var isO2oAdminFlow = false
    /**
     * Community id taken from a positive admin answer in handleIsO2OAdmin; a LoginSuccessEvent
     * with an empty user id sets it back to 0.
     */
    @JvmField
    var communityId: Long = 0
    /**
     * Filled from the FROM_ACTIVITY argument by ARouter injection in initLogic; true shows the
     * back arrow, which finishes the host activity when tapped.
     */
    @JvmField
    @Autowired(name = "FROM_ACTIVITY")
    var fromActivity = false
    @BindView(R2.id.iv_user_logo_warning)
    lateinit var ivUserLogoWarning: ImageView
    @BindView(R2.id.ll_subscribe)
    lateinit var llSubscribe: TextView
    @BindView(R2.id.barrier_ll_collect)
    lateinit var llCollect: TextView
    @BindView(R2.id.ll_comment)
    lateinit var llComment: TextView
    @BindView(R2.id.iv_modify_info)
    lateinit var ivPersonal: ImageView
    @BindView(R2.id.iv_user_logo)
    lateinit var ivUserLogo: ImageView
    @BindView(R2.id.tv_username)
    lateinit var tvUsername: TextView
    @BindView(R2.id.iv_desc)
    lateinit var iv_desc: TextView
    @BindView(R2.id.iv_back)
    lateinit var ivBack: ImageView

    //弹出选择媒体号
    @BindView(R2.id.iv_change_media_id)
    lateinit var ivChangeMedia: ImageView

    //个人积分
    @BindView(R2.id.tv_use_integral)
    lateinit var tvUseIntegral: TextView

    //个人积分提示
    @BindView(R2.id.tv_integral_prompt)
    lateinit var tvIntegralPrompt: TextView
    @BindView(R2.id.tv_score)
    lateinit var tv_score: TextView
    @BindView(R2.id.tv_score_detail)
    lateinit var tvScoreDetail: TextView

    //头部区域
    @BindView(13211)
    lateinit var clHead: View

    /**
     * Points container; applyHeadStyle swaps its background, and refreshAccountInfo makes it
     * visible for any logged-in user.
     */
    @BindView(10940)
    lateinit var llScore: LinearLayout

    /**
     * Media-account picker; refreshUserView builds a new one on each logged-in refresh and sets it
     * to null when logged out, so the switch icon does nothing while it is null.
     */
    @JvmField
    var mediaPopup: MediaChangePopup? = null
    /**
     * Created lazily in initLogic and refreshAccountInfo, released and cleared in onDestroy; every
     * request goes through a safe call, so requests made while it is null are dropped.
     */
    @JvmField
    var presenter: LoginWrapper.Presenter? = null

    @BindView(R2.id.recycler_other_function)
    lateinit var recyclerOtherFunction: RecyclerView

    /**
     * Rows are told apart by their displayed text compared with string resources, so a label that
     * matches none of these strings does nothing when tapped. Example: the row whose text equals
     * ck_person_info opens ModifyInfoActivity for a logged-in user and the login screen otherwise.
     * Fast repeated taps are dropped by ClickUtils before any branch runs.
     */
    private fun handleOtherFunctionClick(adapter: MeOtherFunctionAdapter, position: Int, item: Any?, view: View) {
        val data = adapter.data[position] as MeItemBean
        val content = data.item_txt
        if (ClickUtils.isFastClick()) {
            return
        }
        if (content == resources.getString(R.string.ck_person_info)) {
            if (UserManager.getInstance().hasUserId()) {
                NavigationHelper.navigate("/me/ModifyInfoActivity")
            } else {
                NavigationHelper.startLogin(hostActivity)
            }
        } else if (content == resources.getString(R.string.ck_text_size)) {
            NavigationHelper.navigate("/me/FontSizeSettingActivity")
        } else if (content == resources.getString(R.string.ck_more_setting)) {
            NavigationHelper.navigate("/me/activity/SettingActivity")
        } else if (content == resources
                .getString(R.string.security_center)
        ) {
            // Builds the shared web route with a WebBean of type 4 that carries the localized
            // title and the security center URL, read from AppThemeInstance at tap time.
            ARouter.getInstance()
                .build("/main/url")
                .withParcelable(
                    "web_bean",
                    WebBean(4, resources.getString(R.string.security_center), AppThemeInstance.getInstance().getSecurityCenterUrl())
                )
                .withBoolean(
                    "getHtmlTitle",
                    true
                )
                .navigation(hostActivity)
        } else if (content == resources.getString(R.string.m_string_feedback_and_complaint)
        ) {
            NavigationHelper.open("/me/FeedBackActivity")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me2
    }

    /**
     * Delegates to initLogic for argument injection, presenter creation and the site info request.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        initLogic()
    }

    /**
     * Builds the function list from the current personal center config; refreshUserView rebuilds
     * it on later refreshes.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        loadPersonalConfig()
    }

    /**
     * Solemn mode uses the shape_score_solemn background, color_66 points text and saturation 0,
     * which turns the header background gray. Normal mode uses shape_score_bac, color_A57C22 and
     * saturation 1, which leaves colors unchanged. The filter is set on the background drawable of
     * clHead, so that view must have a background.
     */
    fun applyHeadStyle( solemn: Boolean) {

        if (solemn) {
            llScore.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.shape_score_solemn))
            tvUseIntegral.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_66))
        } else {
            llScore.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.shape_score_bac))
            tvUseIntegral.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_A57C22))
        }
        val saturation = if (solemn) 0 else 1 // 根据 isSolemn 决定是否变灰

        clHead.background.colorFilter = createSaturationFilter(saturation)
    }


    /**
     * Builds a ColorMatrix filter from a whole-number saturation: 0 gives full grayscale, 1 gives
     * the identity matrix, and values above 1 would boost saturation.
     */
    fun createSaturationFilter(saturation: Int): ColorMatrixColorFilter {
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(saturation.toFloat()) // 0: 灰色, 1: 保持原样
        return ColorMatrixColorFilter(colorMatrix)
    }

    /**
     * Loads the drawable, applies the saturation filter and sets its bounds to its minimum size,
     * since setCompoundDrawables needs set bounds; a resource id without a drawable makes the !!
     * throw.
     */
    fun getGrayDrawable(resId: Int, saturation: Int): Drawable {
        val originalDrawable = ContextCompat.getDrawable(hostActivity, resId)!!

        // 创建灰度颜色滤镜
        val colorFilter = createSaturationFilter(saturation)

        // 应用颜色滤镜到 Drawable 上
        originalDrawable.colorFilter = colorFilter

        // 确保 Drawable 的大小正确
        originalDrawable.setBounds(
            0, 0,
            originalDrawable.minimumWidth,
            originalDrawable.minimumHeight
        )

        return originalDrawable
    }

    /**
     * Releasing and nulling the presenter means any later refreshAccountInfo call creates a fresh
     * one.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter!!.destroy()
            presenter = null
        }
    }

    /**
     * A LoginSuccessEvent carrying an empty user id is treated as a logout and clears communityId;
     * null events and events with a user id change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        if (event != null && TextUtils.isEmpty(event.getUserId())) {
            this.communityId = 0L
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifyUserInf(event: ModifyUserInfoEvent?) {
        refreshUserView()
    }

    /**
     * Every return to the screen re-reads the cached user and may start new requests.
     */
    override fun onResume() {
        super.onResume()
        refreshUserView()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        StatisticsManager.getInstance().refresh()
    }

    @SuppressLint("InvalidR2Usage")
    @OnClick(
            R2.id.iv_user_logo,
            R2.id.iv_back,
            R2.id.barrier_ll_collect,
            R2.id.ll_subscribe,
            R2.id.iv_modify_info,
            R2.id.ll_comment,
            R2.id.iv_change_media_id,
            R2.id.tv_score_detail,
            R2.id.rl_read_history,
            R2.id.tv_username
    )
    /**
     * The iv_modify_info tap is handled before the fast-click check, so it is never throttled; it
     * opens the media detail page for mediaId2 with "1". All other ids go through ClickUtils
     * first. A username tap opens login only when logged out, and a comment tap reuses
     * MyCollectActivity with isComment true once checkLogin passes.
     */
    fun onViewClicked(view: View) {
        val viewId = view.id
        if (viewId == R.id.iv_modify_info) {
            NavigationHelper.openMediaDetail(UserManager.getInstance().mediaId2, "1")
            return
        }
        if (ClickUtils.isFastClick()) {
            return
        }
        if (viewId == R.id.tv_username) {
            if (!UserManager.getInstance().hasUserId()) {
                NavigationHelper.startLogin(hostActivity)
            }
        } else if (viewId == R.id.iv_user_logo) {
            if (UserManager.getInstance().hasUserId()) {
                NavigationHelper.navigate("/me/ModifyInfoActivity")
            } else {
                NavigationHelper.startLogin(hostActivity)
            }
        } else if (viewId == R.id.barrier_ll_collect) {
            NavigationHelper.navigate("/me/MyCollectActivity")
        } else if (viewId == R.id.ll_comment) {
            if (NavigationHelper.checkLogin()) {
                val bundle = Bundle()
                bundle.putBoolean("isComment", true)
                NavigationHelper.navigateWithBundle("/me/MyCollectActivity", bundle)
            }
        } else if (viewId == R.id.ll_subscribe) {
            NavigationHelper.navigate("/me/MyMsgActivity")
        } else if (viewId == R.id.system_settings) {
            NavigationHelper.navigate("/me/activity/SettingActivity")
        } else if (viewId == R.id.iv_back) {
            hostActivity.finish()
        } else if (viewId == R.id.iv_change_media_id) {
            // The popup exists only while a user is logged in, and it drops down under the switch
            // icon only when that icon is visible.
            if (mediaPopup == null) {
                return
            }
            if (ivChangeMedia.visibility == View.VISIBLE) {
                mediaPopup!!.showAsDropDown(ivChangeMedia)
            }
        } else if (R.id.tv_score_detail == viewId) {
            NavigationHelper.openScoreDetail(attachedContext)
        } else if (R.id.rl_read_history == viewId) {
            NavigationHelper.navigate("/me/HistoryActivity")
        } 
    }

    /**
     * Injection must come first: it copies FROM_ACTIVITY from the arguments into fromActivity,
     * which the next lines read to show or hide the back arrow. The presenter is created only if
     * none exists. Site info is requested only when AppThemeInstance has no site info URL, and its
     * result goes to handleSiteInfoResult.
     */
    fun initLogic() {
        ARouter.getInstance().inject(this)
        if (presenter == null) {
            presenter = LoginPresenter(context, this)
        }
        if (fromActivity) {
            ivBack.setVisibility(View.VISIBLE)
        } else {
            ivBack.setVisibility(View.GONE)
        }
        if (TextUtils.isEmpty(AppThemeInstance.getInstance().getSiteInfoUrl())) {
            AppFlavorConfig.requestSiteInfo(attachedContext) { result ->
                handleSiteInfoResult(result)
            }
        }
    }

    /**
     * Icons and labels come from two parallel resource arrays read at the same index, so both
     * arrays must share order and length. The promotion row is dropped when getToExpand() is 0,
     * and the invite code row when getInvitationCode() is 0. Example: five labels with both flags
     * 0 give three rows, each keeping the icon at its original index. An icon entry that is not a
     * resource gets id 0.
     */
    fun setupOtherFunctions(@NonNull config: PersonalCenterConfig) {
        val imgIds = resources
                .obtainTypedArray(R.array.me_other_function_array_icon_item2)
        val texts = resources
                .getStringArray(R.array.me_other_function_array_text_item2)
        val list: ArrayList<MeItemBean> = ArrayList()
        texts.indices
                .filter { !((texts[it] == getString(R.string.me_promotion) && config.getToExpand() == 0) || (texts[it] == getString(R.string.me_my_invite_code) && config.getInvitationCode() == 0)) }
                .forEach {
                    val item = MeItemBean()
                    item.item_txt = texts[it]
                    item.item_pic = imgIds.getResourceId(it, 0)
                    list.add(item)
                }
        imgIds.recycle()
        val adapter = MeOtherFunctionAdapter(hostActivity, list)
        if (recyclerOtherFunction.itemDecorationCount == 0) {
            recyclerOtherFunction.addItemDecoration(
                    DividerDecoration(
                    hostActivity,
                    R.drawable.shape_divider,
                    24
            ))
        }
        recyclerOtherFunction.setAdapter(adapter)
        // The adapter is passed along so the handler can read the tapped MeItemBean by position.
        adapter.setOnItemClickListener { position, item, view ->
            handleOtherFunctionClick(adapter, position, item, view)
        }
    }

    /**
     * Falls back to a default PersonalCenterConfig when none is cached, so setupOtherFunctions
     * always gets a non-null config.
     */
    fun loadPersonalConfig() {
        var config = AppThemeInstance.getInstance().getPersonalCenterConfig()
        if (config == null) {
            config = PersonalCenterConfig()
        }
        setupOtherFunctions(config)
    }

    /**
     * Fetches user detail for the event's user id, and the answer arrives in handleUserInfo; empty
     * ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: RefreshUserInfoEvent) {
        if (!TextUtils.isEmpty(event.getUserId())) {
            loadUserInfo(event.getUserId())
        }
    }

    /**
     * True when any bottom tab in the theme's footList has the personal tool type. On API 24 and
     * above a stream with anyMatch is used; older versions loop over every entry and give the same
     * answer. An empty footList gives false.
     */
    fun hasPersonalFootTool(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return AppThemeInstance.getInstance().getAppTheme().footList.stream().anyMatch { bean ->
                isPersonalFootTool(bean)
            }
        }
        var personalToolBean: FootListBean? = null
        for (i in AppThemeInstance.getInstance().getAppTheme().footList.indices) {
            val toolBean = AppThemeInstance.getInstance().getAppTheme().footList[i]
            if (AppTheme.ToolType.valueOf(toolBean.toolType) == AppTheme.ToolType.personal) {
                personalToolBean = toolBean
            }
        }
        return personalToolBean != null
    }

    private fun isPersonalFootTool( bean: FootListBean): Boolean {
        return AppTheme.ToolType.valueOf(bean.toolType) == AppTheme.ToolType.personal
    }

    /**
     * Does nothing unless a user id is cached. It recreates the presenter if it was destroyed,
     * requests points (answered in handlePersonalIntegral), refreshes the user config, runs the
     * O2O steps only when isO2oAdminFlow is set, shows the points area, and finally queries the
     * account with clientType 2.
     */
    fun refreshAccountInfo() {
        if (UserManager.getInstance().hasUserId()) {
            if (presenter == null) {
                presenter = LoginPresenter(context, this)
            }
            // 积分获取
            presenter?.getPersonalIntegral(PersonalIntegralParams())
            AppThemeInstance.getInstance().refreshUserConfig(hostActivity)
            if (isO2oAdminFlow) {
                val userInfoBean = UserManager.getInstance().orCreateUserInfo
                //本地缓存的token不去重新获取
                if (!TextUtils.isEmpty(userInfoBean.utoken)) {
                    val cachedToken = O2oTokenResponse()
                    cachedToken.lesseeCode = userInfoBean.lesseeCode
                    cachedToken.utoken = userInfoBean.utoken
                    if (isO2oAdminFlow) {
                        presenter?.isO2oAdmin(cachedToken)
                    }
                } else {
                    presenter?.getO2oToken(O2OBaseParams())
                }
                llScore.visibility = View.VISIBLE
            } else {
                llScore.visibility = View.VISIBLE
            }
            // 账户获取
            val params = MyAccountParams()
            params.clientType = 2
            presenter?.queryMyAccount(params)
        }
    }

    /**
     * Time in milliseconds of the last full logged-in refresh; it starts at 0, so the first
     * refresh always runs.
     */
    @JvmField
    var lastRefreshTime: Long = 0
    /**
     * 刷新个人信息
     */
    fun refreshUserView() {
        // A cached user with a non-empty id counts as logged in; otherwise the logged-out layout
        // is shown.
        val userInfo: UserInfoBean? = UserManager.getInstance().orCreateUserInfo
        if (userInfo != null && !TextUtils.isEmpty(userInfo.id)) {
            // Example: a refresh at 20000 ms after one at 15000 ms skips the requests (5000 < 10000),
            // while one at 25000 ms sends them. This also stops the cycle where loadUserInfo leads to
            // handleUserInfo, which calls this method again. The view is still redrawn either way.
            val currentTime = System.currentTimeMillis()
            // 10秒内不重复刷新
            val throttled = currentTime - lastRefreshTime < 10000
            if (!throttled) {
                lastRefreshTime = currentTime
            }
            UserManager.getInstance().saveToken(userInfo.mediaId)

            //个人号标识
            if (TextUtils.isEmpty(userInfo.mediaId)) {
                ivPersonal.visibility = View.GONE
            } else {
                ivPersonal.visibility = View.VISIBLE
            }
            iv_desc.text = userInfo.phone
            tvUsername.setText(userInfo.username)
            // A usernameStatus of 3 puts a warning icon after the name, drawn gray only when the
            // app is in gray mode and the theme has a personal tab, otherwise in normal colors.
            // Any other status clears the end icon.
            tvUsername.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    if (userInfo.usernameStatus == 3) if (AppThemeInstance.getInstance().isGrayMode() && hasPersonalFootTool()) getGrayDrawable(
                        R.drawable.vc_warning, 0
                    ) else ContextCompat.getDrawable(
                        hostActivity, R.drawable.vc_warning
                    ) else null,
                    null
            )
            ivUserLogoWarning.visibility =
                    if (userInfo.headimgStatus == 3) View.VISIBLE else View.GONE
            // An empty avatar URL clears the image loader's work on the view before the default
            // picture is set.
            if (TextUtils.isEmpty(userInfo.headimg)) {
                ImageLoader.clear(hostActivity, ivUserLogo)
                ivUserLogo.setImageDrawable(
                        ContextCompat.getDrawable(
                                hostActivity,
                                R.drawable.ic_user_default
                        )
                )
            } else {
                ImageLoader.loadImage(
                        ImageLoader.TYPE_CIRCLE,
                        context, ivUserLogo, userInfo.headimg,
                        R.drawable.ic_circle_replace,
                        R.drawable.ic_user_default
                )
            }
            // Each tap on an entry in the new popup is routed to onMediaIdSelected.
            mediaPopup = MediaChangePopup(hostActivity) { mediaIdListBean ->
                onMediaIdSelected(
                    mediaIdListBean
                )
            }
            // Points and account requests go out first, then user detail; the detail answer calls
            // refreshUserView again, whose requests the throttle skips within ten seconds.
            if (!throttled) {
                refreshAccountInfo()
                loadUserInfo(userInfo.id)
            }
        } else {
            // Logged out: drops the popup, shows a 7 by 10 dp arrow after the name
            // (setCompoundDrawables uses the bounds set here), puts login prompts in the name and
            // description, shows the default avatar, and hides the points value and warnings.
            mediaPopup = null
            ivPersonal.visibility = View.GONE
            val drawable = resources.getDrawable(R.mipmap.ic_ck_arrow_right)
            drawable.setBounds(
                    0, 0, DensityUtils.dp2px(7f),
                    DensityUtils.dp2px(10f)
            )
            tvUsername.setCompoundDrawables(
                    null,
                    null,
                    drawable,
                    null
            )

            tvUsername.text = resources.getString(R.string.me_login_account)
            iv_desc.text = resources.getString(R.string.me_login_more_experience)
            ivUserLogo.setImageDrawable(
                    ContextCompat.getDrawable(
                            hostActivity,
                            R.drawable.ic_user_default
                    )
            )
            tvIntegralPrompt.text = getText(R.string.me_login_before_show)
            tv_score.text = ""
            tv_score.visibility = View.INVISIBLE
            ivUserLogoWarning.visibility = View.GONE
            tvUseIntegral.visibility = View.GONE
        }
        // Rebuilds the function list on both branches so that a changed config shows up.
        loadPersonalConfig()
    }

    fun loadUserInfo(userId: String) {
        val userInfoParams = UserInfoParams()
        userInfoParams.userId = userId
        presenter?.getUserInfoDetail(userInfoParams)
    }

    override fun setPresenter(presenter: LoginWrapper.Presenter?) {
        this.presenter = presenter
    }

    override fun handleGroupLogin(bean: GroupLoginBean?) {
        LoginCallbackHelper.handleGroupLogin(this, bean)
    }

    /**
     * Stores the fetched user, redraws, then posts LoginSuccessEvent with the user's id; a
     * non-empty id leaves communityId as it is in onLoginChangedEvent.
     */
    override fun handleUserInfo(bean: UserInfoBean) {
        UserManager.getInstance().updateUserInfo(bean)
        refreshUserView()
        EventBus.getDefault().post(LoginSuccessEvent(bean.getId()))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: MediaCheckEvent) {
        if (event.getType() == MediaCheckEvent.RELOAD_USER_UI) {
            refreshUserView()
        }
    }

    /**
     * An admin answer stores the community id and clears isO2oAdminFlow, which stops further admin
     * checks from refreshAccountInfo and handleO2oToken.
     */
    override fun handleIsO2OAdmin(bean: O2OIsAdminResponse?) {
        if (bean != null && bean.getData() != null) {
            val data: O2OIsAdminData = bean.getData()
            if (data.isAdmin) {
                communityId = data.communityId
                isO2oAdminFlow = false
                val uploadMaterialBean = MeItemBean()
                uploadMaterialBean.setItem_txt(getString(R.string.upload_material))
                uploadMaterialBean.setItem_pic(R.drawable.ic_me_activity_material)
            }
        }
    }

    /**
     * Saves the new utoken and lesseeCode into the cached user, so the next refreshAccountInfo
     * reuses them instead of requesting a token, then refreshes the user config and runs the admin
     * check if the flow is still on.
     */
    override fun handleO2oToken(bean: O2oTokenResponse?) {
        if (bean != null) {
            UserManager.getInstance().getOrCreateUserInfo().utoken = bean.utoken
            UserManager.getInstance().getOrCreateUserInfo().lesseeCode = bean.lesseeCode
            AppThemeInstance.getInstance().refreshUserConfig(hostActivity)
            if (isO2oAdminFlow) {
                presenter?.isO2oAdmin(bean)
            }
        }
    }

    override fun handleO2oUserInfo(bean: O2OObjResponse?) {
        if (bean != null) {
            val data: O2oUserInfoBean? = bean.obj
            if (data != null) {
                BigDecimal(data.cardAccountBalance.toString() + "")
                    .stripTrailingZeros().toPlainString()
            }
        }
    }

    override fun handleQueryMyAccount(bean: MyAccountResponse?) {
    }

    /**
     * Always shows the points unit and label; a null response or null data shows 0, otherwise
     * availableScore is shown.
     */
    override fun handlePersonalIntegralHZ(bean: BaseResponse3<AddIntegralHZResponse>?) {
        tv_score.text = "分"
        tv_score.visibility = View.VISIBLE
        if (bean == null || bean.data == null) {
            tvIntegralPrompt.text = getString(R.string.me_score2)
            tvUseIntegral.visibility = View.VISIBLE
            tvUseIntegral.text = "0"
            return
        }
        tvIntegralPrompt.text = getString(R.string.me_score2)
        tvUseIntegral.text = "" + bean.data.availableScore
        tvUseIntegral.visibility = View.VISIBLE
    }

    /**
     * Same display rule as handlePersonalIntegralHZ, using availableIntegral; only a null response
     * shows 0.
     */
    override fun handlePersonalIntegral(bean: PersonalIntegralResponse?) {
        tv_score.text = "分"
        tv_score.visibility = View.VISIBLE
        if (bean == null) {
            tvIntegralPrompt.text = getString(R.string.me_score2)
            tvUseIntegral.visibility = View.VISIBLE
            tvUseIntegral.text = "0"
            return
        }
        tvIntegralPrompt.text = getString(R.string.me_score2)
        tvUseIntegral.text = "" + bean.availableIntegral
        tvUseIntegral.visibility = View.VISIBLE
    }

    override fun handleFindByVerifyPhone(hasUser: Boolean?) {
    }

    override fun handleSendCodeResult(data: CommonResponse?) {
    }

    override fun handleLoginResult(data: LoginResult?) {
    }

    /**
     * A successful third-party login fetches the full user detail, which then reaches
     * handleUserInfo.
     */
    override fun handleThirdLoginResult(data: ThirdLoginResult) {
        if (data._success) {
            loadUserInfo(data.getUser().id)
        }
    }

    /**
     * Copies the privacy statement URL, the agreement URL and the PaiPai flag into
     * AppThemeInstance for later use.
     */
    override fun handleSiteInfoResult(data: RequestSiteInfoResult) {
        AppThemeInstance.getInstance().setPrivacyStatementUrl(data.privacyStatementUrl)
        AppThemeInstance.getInstance().setAgreementUrl(data.agreementUrl)
        AppThemeInstance.getInstance().setIsOpenPaiPai(data.getIsOpenPaiPai())
    }

    /**
     * Only failures reported by PersonalIntegralLogic, matched by class name, change the view,
     * showing 0 points; every other error is ignored here.
     */
    override fun handleError(isStatusError: Boolean, className: String, code: Int, message: String?) {
        if (PersonalIntegralLogic::class.java.name == className) {
            tvUseIntegral.visibility = View.VISIBLE
            tvUseIntegral.text = "0"
        }
    }

    /**
     * This and the similar handlers below pass the fragment and the response unchanged to
     * LoginCallbackHelper.
     */
    override fun handleDraftLib(response: UserDeptResult?) {
        LoginCallbackHelper.handleDraftLib(this, response)
    }

    override fun handlePunchTheClock(response: CanPunchTheClockResponse?) {
        LoginCallbackHelper.handlePunchTheClock(this, response)
    }

    override fun handleEedsEnterList(list: MutableList<MeItemBean>?) {
        LoginCallbackHelper.handleEedsEnterList(this, list)
    }

    override fun handleUnAuditNum(response: NumResponse?) {
        LoginCallbackHelper.handleUnAuditNum(this, response)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun handleSignInActivity(response: SignInActivityResponse?) {
        LoginCallbackHelper.handleSignInActivity(this, response)
    }

    /**
     * Dismisses the popup, then returns if the chosen media id equals the cached user's mediaId.
     * Otherwise it records the choice as currentChangeMediaId, saves the user, stores the id via
     * saveToken and posts a LoginSuccessEvent built without a user id.
     */
    private fun onMediaIdSelected(bean: MediaIdListBean) {
        if (mediaPopup != null) {
            mediaPopup!!.dismiss()
        }
        if (TextUtils.equals(bean.mediaId, UserManager.getInstance().getOrCreateUserInfo().mediaId)
        ) {
            return
        }
        val userInfoBean = UserManager.getInstance().getOrCreateUserInfo()
        userInfoBean.currentChangeMediaId = bean.mediaId
        UserManager.getInstance().updateUserInfo(userInfoBean)
        UserManager.getInstance().saveToken(bean.mediaId)
        EventBus.getDefault().post(LoginSuccessEvent())
    }

    companion object {
        @JvmStatic
        fun newInstance(): MeStyle2Fragment {
            return MeStyle2Fragment()
        }
    }
}
