/*
 * Renders a personal-center page: a header with name, avatar and real-name state, e-card counters
 * for balance, bank cards and coupons, two server-configured channel lists and a fixed list of
 * four web-link cards. updateUserUi reads the user from UserManager, draws the header, then asks
 * loginPresenter for fresh details. handleUserInfo stores the reply and redraws through the path
 * that lastRefreshTime throttles, which keeps that cycle from repeating. Event subscribers redraw
 * on login, profile and media-check events, and an ECardData event fills the counters.
 * fetchUserInfo depends on loginPresenter, which initLogin creates from initData.
 */
package com.dravator.basic.me.fragment;

import app.user.UserManager;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ImageLoader;

import web.WebUrls;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MediaCheckEvent;
import com.dravator.basic.dao.model.events.ModifyUserInfoEvent;
import com.dravator.basic.dao.model.events.RefreshUserInfoEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.group.GroupLoginBean;
import com.dravator.basic.dao.model.response.hz.ECardData;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserDeptResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.LoginPresenter;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import app.support.M2oLauncher;
import app.support.NavigationHelper;
import app.support.StatusBarUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import helper.ChannelUtil;

import news.reporter.ChannelNavAdapter;
import news.reporter.BaseAdapter2;
import news.reporter.ChannelItemAdapter;

import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.launcher.ARouter;

import login.LoginCallbackHelper;

import statistics.StatisticsManager;

@Route(path = "/me/meStyleHZFragment")
public class MeStyleHZFragment extends BaseFragment implements LoginWrapper.View {
    @BindView(R2.id.tv_username)
    public TextView tvUsername;
    @BindView(R2.id.tvMyVerifyState)
    public TextView tvMyVerifyState;
    @BindView(R2.id.tvMyVerifyGo)
    public TextView tvMyVerifyGo;
    @BindView(R2.id.tv_balance_num)
    public TextView tvBalanceNum;
    @BindView(R2.id.tv_balance_go)
    public TextView tvBalanceGo;
    @BindView(R2.id.tv_bank_num)
    public TextView tvBankNum;
    @BindView(R2.id.tv_card_num)
    public TextView tvCardNum;
    @BindView(R2.id.iv_user_logo)
    public ImageView ivUserLogo;
    @BindView(R2.id.rv_common)
    public RecyclerView rvCommon;
    @BindView(R2.id.ll_more)
    public LinearLayout llMore;
    @BindView(R2.id.rv_more)
    public RecyclerView rvMore;
    @BindView(R2.id.rv_card)
    public RecyclerView rvCard;
    /**
     * Created in initLogin unless setPresenter already supplied one, and set to null in onDestroy
     * after destroy() is called.
     */
    public LoginWrapper.Presenter loginPresenter;
    /**
     * Time in milliseconds of the last updateUserUi that got past the 10-second check. It is
     * written before the user-info request is sent.
     */
    public long lastRefreshTime;

    public static MeStyleHZFragment newInstance() {
        return new MeStyleHZFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me_hz;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initLogin();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initLayout();
    }

    /**
     * 常见服务
     */
    public final void loadCommonChannels() {
        // rvCommon gets a vertical LinearLayoutManager here. rvMore and rvCard get none in this
        // class.
        rvCommon.setLayoutManager(new LinearLayoutManager(attachedContext));
        ChannelListParams channelParams = new ChannelListParams();
        channelParams.setCode("xinhua_center_son1_temp");
        ChannelUtil.requestChannelList(
                attachedContext,
                channelParams, new ChannelUtil.ChannelCallback() {
                    @Override
                    public void onSuccess(ChannelListResult channelListResult) {
                        // The reply is asynchronous, so building the adapter is skipped when
                        // attachedContext is null by the time it arrives.
                        if (attachedContext == null) {
                            return;
                        }
                        List<ChannelBean> list = channelListResult.getList();
                        ChannelNavAdapter channelNavAdapter = new ChannelNavAdapter(
                                attachedContext);
                        rvCommon.setAdapter(channelNavAdapter);
                        // The whole channel list goes to the adapter as one ChannelHeaderData item
                        // rather than one item per channel.
                        ChannelHeaderData header = new ChannelHeaderData(ChannelNavAdapter.TYPE_CHANNEL_LIST, list);
                        channelNavAdapter.addItem(header);
                    }
                });
    }

    public final void loadMoreChannels() {
        ChannelListParams channelParams = new ChannelListParams();
        channelParams.setCode("xinhua_center_son2_temp");
        ChannelUtil.requestChannelList(
                attachedContext,
                channelParams, new ChannelUtil.ChannelCallback() {
                    @Override
                    public void onSuccess(ChannelListResult channelListResult) {
                        List<ChannelBean> list = channelListResult.getList();
                        // A null or empty list, or a null attachedContext, hides the whole "more"
                        // section instead of showing an empty list.
                        if (list == null || list.isEmpty() || attachedContext == null) {
                            llMore.setVisibility(View.GONE);
                            return;
                        }
                        llMore.setVisibility(View.VISIBLE);
                        BaseAdapter2 moreAdapter = new ChannelItemAdapter(
                                attachedContext, list);
                        // Every channel tap goes to NavigationHelper.openChannel with the tapped
                        // ChannelBean and the view's context.
                        moreAdapter.setOnItemClickListener((position, object, view) -> {
                            ChannelBean item = (ChannelBean) object;
                            NavigationHelper.openChannel(view.getContext(), item);
                        });
                        rvMore.setAdapter(moreAdapter);
                    }
                });
    }

    /**
     * Builds the card list locally, without a request. Each entry is an inner source with channel
     * type 5, so it opens through the same openChannel path as server channels.
     */
    public final void setupCardList() {
        List<ChannelBean> channelList = new ArrayList<>();
        ChannelBean bean = new ChannelBean("icon_hz_order.png", "我的订单");
        bean.setSourceType("inner");
        bean.setChannelType(5);
        // The order, review and coupon links get "?hideTopView=1" appended, but the mall link is
        // used as WebUrls returns it.
        bean.setLinkUrl(WebUrls.urls.getOrderUrl() + "?hideTopView=1");
        channelList.add(bean);
        ChannelBean bean1 = new ChannelBean("icon_hz_judge.png", "评价中心");
        bean1.setSourceType("inner");
        bean1.setChannelType(5);
        bean1.setLinkUrl(WebUrls.urls.getReviewUrl() + "?hideTopView=1");
        channelList.add(bean1);
        ChannelBean bean2 = new ChannelBean("icon_hz_ticket.png", "券红包");
        bean2.setSourceType("inner");
        bean2.setChannelType(5);
        bean2.setLinkUrl(WebUrls.urls.getCouponUrl() + "?hideTopView=1");
        channelList.add(bean2);
        ChannelBean bean3 = new ChannelBean("icon_hz_shop.png", "商城");
        bean3.setSourceType("inner");
        bean3.setChannelType(5);
        bean3.setLinkUrl(WebUrls.urls.getMallUrl());
        channelList.add(bean3);
        BaseAdapter2 moreAdapter = new ChannelItemAdapter(
                attachedContext, channelList);
        rvCard.setAdapter(moreAdapter);
        // The listener is attached after setAdapter and forwards to the static onChannelItemClick.
        moreAdapter.setOnItemClickListener((position, object, view) -> {
            onChannelItemClick(position, object, view);
        });
    }

    /**
     * Static because it needs nothing from the fragment: the item and the view's context are
     * enough to open the channel.
     */
    private static void onChannelItemClick(int position, Object object, View view) {
        ChannelBean item = (ChannelBean) object;
        NavigationHelper.openChannel(view.getContext(), item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginPresenter != null) {
            loginPresenter.destroy();
            loginPresenter = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        this.loginPresenter = presenter;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        // A successful login only triggers M2oLauncher.INSTANCE.refresh(). The header redraws
        // through other events or the next onResume.
        M2oLauncher.INSTANCE.refresh();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(MediaCheckEvent event) {
        // Only events of type RELOAD_USER_UI redraw the header; all other types are ignored.
        if (event.getType() == MediaCheckEvent.RELOAD_USER_UI) {
            // Passing false bypasses the 10-second check, so the header redraws at once and a new
            // user-info fetch is sent.
            updateUserUi(false);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyUserInf(ModifyUserInfoEvent event) {
        updateUserUi(false);
    }

    public final void initLogin() {
        // Runs before the presenter is created, so the subscriber methods below are set up
        // together with the presenter on first data init.
        ARouter.getInstance().inject(this);
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter(getContext(), this);
        }
        M2oLauncher.INSTANCE.refresh();
    }

    /**
     * Declared with sticky = true, unlike the other subscribers in this class.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshECardData(ECardData eCardData) {
        if (eCardData == null) {
            return;
        }
        // Without a card data map, all three counters reset to "0" and the go button replaces the
        // balance number.
        if (eCardData.getCardDataMap() == null) {
            tvBalanceGo.setVisibility(View.VISIBLE);
            tvBalanceNum.setVisibility(View.GONE);
            tvBalanceNum.setText("0");
            tvBankNum.setText("0");
            tvCardNum.setText("0");
            return;
        }

        // Only status "2" shows the balance number. Any other status, for example "1", shows the
        // go button instead. When no status is present, the visibility is left as it was.
        if (eCardData.hasECardStatus()) {
            if (!TextUtils.equals("2", eCardData.getECardStatus())) {
                tvBalanceGo.setVisibility(View.VISIBLE);
                tvBalanceNum.setVisibility(View.GONE);
            }else{
                tvBalanceGo.setVisibility(View.GONE);
                tvBalanceNum.setVisibility(View.VISIBLE);
            }
        }
        if (eCardData.hasBalance()) {
            // An empty balance keeps the previous text, and a non-empty one is trimmed before
            // display.
            if (!TextUtils.isEmpty(eCardData.getBalance())) {
                tvBalanceNum.setText(eCardData.getBalance().trim());
            }
        }
        // Each counter changes only when its own has-check passes, so fields missing from the data
        // keep their earlier values.
        if (eCardData.hasBankCardNum()) {
            tvBankNum.setText(eCardData.getBankCardNum());
        }
        if (eCardData.hasCouponNum()) {
            tvCardNum.setText(eCardData.getCouponNum());
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfoEvent refreshUserInfoEvent) {
        // An event with an empty user id is ignored. Otherwise its id is fetched whether or not it
        // matches the current user.
        if (!TextUtils.isEmpty(refreshUserInfoEvent.getUserId())) {
            fetchUserInfo(refreshUserInfoEvent.getUserId());
        }
    }

    public final void initLayout() {
        loadCommonChannels();
        loadMoreChannels();
        setupCardList();
        ConstraintLayout.LayoutParams param =
                (ConstraintLayout.LayoutParams) ivUserLogo.getLayoutParams();
        // The avatar's top margin is the status-bar height plus SizeUtils.dp2px(10.0F), which keeps it
        // below the status bar.
        param.topMargin = StatusBarUtils.getStatusBarHeight(attachedContext) + SizeUtils.dp2px(10.0F);
        ivUserLogo.setLayoutParams(param);
    }

    @OnClick(
            {
                    R2.id.ll_blank,
                    R2.id.ll_card,
                    R2.id.tv_modify,
                    R2.id.tv_apply,
                    R2.id.tv_setting,
                    R2.id.tv_servicer,
                    R2.id.tvMyVerifyGo,
                    R2.id.tv_balance_go,
                    R2.id.ll_wallet,
                    R2.id.ll_balance,
                    R2.id.iv_user_logo,
                    R2.id.tv_username
            }
    )
    @SuppressLint("InvalidR2Usage")
    public void onViewClicked(View view) {
        // Ids are compared with R.id, while the annotation lists R2.id values.
        int id = view.getId();
        if (id == R.id.ll_card) {
            // Both wallet routes need a user id. Without one, the login screen opens instead of
            // the web page.
            if (UserManager.getInstance().hasUserId()) {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "钱包", WebUrls.urls.getCardWalletUrl() + "?hideTopView=1"))
                        .withBoolean("getHtmlTitle", true).navigation();
            } else {
                NavigationHelper.startLogin(hostActivity);
            }
        } else if (id == R.id.ll_blank || id == R.id.ll_balance || id == R.id.ll_wallet || id == R.id.tv_balance_go) {
            if (UserManager.getInstance().hasUserId()) {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "钱包", WebUrls.urls.getWalletUrl() + "?hideTopView=1"))
                        .withBoolean("getHtmlTitle", true).navigation();
            } else {
                NavigationHelper.startLogin(hostActivity);
            }
        } else if (id == R.id.tv_modify) {
            if (UserManager.getInstance().hasUserId()) {
                NavigationHelper.startActivity("/me/ModifyInfoActivity");
            } else {
                NavigationHelper.startLogin(hostActivity);
            }
        } else if (id == R.id.tv_apply) {
            NavigationHelper.openRoute("/mc/activity/RegisterCertificationActivity");
        } else if (id == R.id.tv_setting) {
            NavigationHelper.startActivity("/me/activity/SettingActivity");
        } else if (id == R.id.tv_servicer) {
            // Customer service checks the session with NavigationHelper.checkLogin rather than
            // hasUserId, and this method does nothing further when that returns false.
            boolean isLogin = NavigationHelper.checkLogin();
            if (isLogin) {
                UserInfoBean userInfoBean = UserManager.getInstance().getOrCreateUserInfo();
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "官方客服", WebUrls.urls.getServiceUrl() + "&uid="
                                + userInfoBean.getM2oId()
                                + "&avatar=" + URLEncoder.encode(userInfoBean.getHeadimg())
                                + "&nickName=" + URLEncoder.encode(userInfoBean.getUsername())
                                + "&phone=" + userInfoBean.getPhone() + "&showOutlinkMenu=0"))
                        .withBoolean("getHtmlTitle", true).navigation();
            }
        } else if (id == R.id.iv_user_logo || id == R.id.tv_username) {
            // For a logged-in user, tapping the avatar or name does nothing.
            if (!UserManager.getInstance().hasUserId()) {
                NavigationHelper.startLogin(hostActivity);
            }
        } else if (id == R.id.tvMyVerifyGo) {
            UserInfoBean userInfoBean = UserManager.getInstance().getOrCreateUserInfo();
            // The real-name page opens only for a user with an id. Its URL is a relative string
            // passed straight to the web route.
            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getId())) {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, "实名认证", "MediaConvergenceXinhua-SMRZ?showOutlinkMenu=0"))
                        .withBoolean("getHtmlTitle", true).navigation();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Goes through the throttled path, so quickly returning to this screen does not send a new
        // fetch each time.
        refreshUser();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        StatisticsManager.getInstance().onPageShow();
    }

    public final void refreshUser() {
        updateUserUi(true);
    }

    public final void updateUserUi(boolean isNeedCheckTime) {
        UserInfoBean userInfo = UserManager.getInstance().getOrCreateUserInfo();
        // A missing user or empty id gives the logged-out header. This return comes before the
        // throttle check, so lastRefreshTime stays unchanged.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
            tvMyVerifyState.setVisibility(View.GONE);
            tvMyVerifyGo.setVisibility(View.GONE);
            tvUsername.setText(getResources().getString(R.string.me_login_register));
            ivUserLogo.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.ic_user_default_hz));
            return;
        }
        tvUsername.setText(userInfo.getUsername());
        if (TextUtils.isEmpty(userInfo.getHeadimg())) {
            // ImageLoader.clear runs before the default drawable is set, so nothing ImageLoader
            // still holds for the view is left in place.
            ImageLoader.clear(hostActivity, ivUserLogo);
            ivUserLogo.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.ic_user_default_hz));
        } else {
            ImageLoader.load(ImageLoader.TYPE_CIRCLE, getContext(), ivUserLogo, userInfo.getHeadimg(), R.drawable.ic_user_default_hz, R.drawable.ic_user_default_hz);
        }
        tvMyVerifyState.setVisibility(View.VISIBLE);
        tvMyVerifyGo.setVisibility(View.VISIBLE);
        // Only verifyState 0 counts as not verified. Any other value shows the verified text and
        // badge.
        if (userInfo.getVerifyState() == 0) {
            tvMyVerifyState.setText("未实名");
            tvMyVerifyGo.setText("去实名");
            tvMyVerifyState.setCompoundDrawables(null, null, null, null);
        } else {
            tvMyVerifyState.setText("已实名");
            tvMyVerifyGo.setText("实名信息");
            Drawable drawable = ContextCompat.getDrawable(attachedContext, R.drawable.ic_me_center_verified);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to its intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvMyVerifyState.setCompoundDrawables(drawable, null, null, null);
            }
        }
        // Each redraw that passes the check asks the server for fresh details. The reply arrives
        // in handleUserInfo or handleError.
        // when requested, skip fetches within 10 seconds of the last one
        if (isNeedCheckTime && System.currentTimeMillis() - lastRefreshTime < 10000L) {
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
        fetchUserInfo(userInfo.getId());
    }

    public final void fetchUserInfo(String userId) {
        UserInfoParams userInfoParams = new UserInfoParams();
        userInfoParams.userId = userId;
        // Needs loginPresenter to be non-null, which holds from initLogin until onDestroy.
        loginPresenter.getUserInfoDetail(userInfoParams);
    }


    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // Only failures reported under UserInfoLogic's class name redraw the header, using the
        // cached user with the check bypassed.
        if (logicName.equals(UserInfoLogic.class.getName())) {
            updateUserUi(false);
        }
    }

    @Override
    public void handleThirdLoginResult(ThirdLoginResult loginResult) {
        // After a successful third-party login, details are fetched for the returned user's id.
        if (loginResult._success) {
            fetchUserInfo(loginResult.getUser().getId());
        }
    }

    @Override
    public void handleUserInfo(UserInfoBean userInfo) {
        UserManager.getInstance().updateUserInfo(userInfo);
        // updateUserUi set lastRefreshTime just before fetching, so a reply arriving within 10
        // seconds is stored here without a second fetch. That is what ends the fetch-and-redraw
        // cycle.
        refreshUser();
    }

    @Override
    public void handleSendCodeResult(CommonResponse sendCodeResult) {

    }

    @Override
    public void handleFindByVerifyPhone(Boolean hasUser) {

    }

    @Override
    public void handleLoginResult(LoginResult loginResult) {
    }

    @Override
    public void handleGroupLogin(GroupLoginBean groupLoginBean) {
        // Group-login results are passed to CacheMonitor together with this fragment.
        LoginCallbackHelper.handleGroupLogin(this, groupLoginBean);
    }

    @Override
    public void handleIsO2OAdmin(O2OIsAdminResponse response) {

    }

    @Override
    public void handleO2oUserInfo(O2OObjResponse response) {

    }

    @Override
    public void handleO2oToken(O2oTokenResponse response) {

    }

    @Override
    public void handleQueryMyAccount(MyAccountResponse myAccountResponse) {

    }

    /**
     * The list is raw-typed and handed on to CacheMonitor unchanged.
     */
    @Override
    public void handleEedsEnterList(List list) {
        LoginCallbackHelper.handleEedsEnterList(this, list);
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse response) {

    }

    @Override
    public void handlePunchTheClock(CanPunchTheClockResponse signInResult) {
        // Punch-the-clock results go to CacheMonitor like the other forwarded responses.
        LoginCallbackHelper.handlePunchTheClock(this, signInResult);
    }

    @Override
    public void handleSignInActivity(SignInActivityResponse response) {
        LoginCallbackHelper.handleSignInActivity(this, response);
    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult result) {

    }

    @Override
    public void handleDraftLib(UserDeptResult result) {
        LoginCallbackHelper.handleDraftLib(this, result);
    }

    @Override
    public void handlePersonalIntegralHZ(BaseResponse3<AddIntegralHZResponse> response) {

    }

    /**
     * Unaudited counts go to CacheMonitor. The other empty handlers in this class drop their
     * results.
     */
    @Override
    public void handleUnAuditNum(NumResponse response) {
        LoginCallbackHelper.handleUnAuditNum(this, response);
    }

}
