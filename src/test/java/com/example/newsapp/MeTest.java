/*
 * The personal area against the server stand-in: logging in and the
 * partner hand-off, registering, binding or changing the phone, the password,
 * the personal centre, the profile, settings and logging out, and the personal
 * records and lists that the centre's rows and routes open. Each test starts the
 * job's screen the way the app does (its route, its extras, or a tap in the screen before), gives
 * what the user gives and checks what the user gets: texts shown, the next screen, or the
 * stand-in's state on the next read.
 */
package com.example.newsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.me.activity.BurstDetailActivity;
import com.dravator.basic.me.activity.BurstListActivity;
import com.dravator.basic.me.activity.FontSizeSettingActivity;
import com.dravator.basic.me.activity.HistoryActivity;
import com.dravator.basic.me.activity.IntegralDetailActivity;
import com.dravator.basic.me.activity.IntegralRuleActivity;
import com.dravator.basic.me.activity.InviteCodeActivity;
import com.dravator.basic.me.activity.MyEntryActivity;
import com.dravator.basic.me.activity.MyPrizeActivity;
import com.dravator.basic.me.activity.PunchTheClockActivity;
import com.dravator.basic.me.activity.PushDetailActivity;
import com.dravator.basic.me.activity.account.AccountListBaseActivity;
import com.dravator.basic.me.activity.account.AccountSettingActivity;
import com.dravator.basic.me.activity.account.CashExpendListActivity;
import com.dravator.basic.me.activity.account.ConsumptionDetailActivity;
import com.dravator.basic.me.activity.account.DrawDetailActivity;
import com.dravator.basic.me.activity.account.DrawListActivity;
import com.dravator.basic.me.activity.account.DrawTypeActivity;
import com.dravator.basic.me.activity.account.GoldDetailListActivity;
import com.dravator.basic.me.activity.account.MyAccountActivity;
import com.dravator.basic.me.activity.account.PresentListActivity;
import com.dravator.basic.me.activity.account.RewardCashListActivity;
import com.dravator.basic.me.activity.account.RewardGoldListActivity;
import com.dravator.basic.dao.model.response.user.CoinRewardBean;
import org.robolectric.Robolectric;
import helper.BrowseHistoryHelper;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.BindOrModifyPhoneActivity;
import com.dravator.basic.me.activity.MeActivity;
import com.dravator.basic.me.activity.ModifyInfoActivity;
import com.dravator.basic.me.activity.ModifyPwdActivity;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.dravator.basic.me.activity.RegisterByPhoneActivity;
import com.dravator.basic.me.activity.SetPassActivity;
import com.dravator.basic.me.activity.SettingActivity;
import com.dravator.basic.me.activity.SettingUserInfoActivity;
import com.dravator.basic.me.activity.jxlogin.JxAuthActivity;
import com.dravator.basic.me.activity.jxlogin.JxLoginActivity;
import com.dravator.basic.me.activity.jxlogin.JxLoginSchemeActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.me.activity.BeansDetailActivity;
import com.dravator.basic.me.activity.BurstSubmitActivity;
import com.dravator.basic.me.activity.FeedBackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import app.support.NavigationHelper;
import com.dravator.basic.main.guide.SplashActivity;
import app.user.UserManager;
import util.SignUtils;

/**
 * Each test drives real screens under Robolectric against the HTTP server inherited from
 * StandInTest. It judges the result by what the window shows, by the next started intent, or by
 * the server's answer to a direct post.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends StandInTest {

    @Before
    public void signedOut() {
        // Every test begins signed out; the ones that need a user call signIn, which stores the
        // server's own user record.
        UserManager.getInstance().updateUserInfo(null);
    }

    /** The app started as a user starts it: the splash loads the site's template (site id, theme). */
    static void launchTheApp() throws Exception {
        // The launcher intent is resolved through the package manager, so the splash gets the same
        // intent a home-screen tap would give it.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Idling lets the splash's requests finish before the test goes on.
        idle(40);
        // The splash's next screen is popped off the application's started-activity queue.
        // Otherwise it would be what a later getNextStartedActivity call in the test returns.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @After
    public void signOutAgain() {
        // The user is cleared again after each test, so no signed-in state reaches the next test
        // whatever path this one took.
        UserManager.getInstance().updateUserInfo(null);
    }

    /** Posts a form to the stand-in and returns its JSON answer (HTTP errors included). */
    private JsonObject post(String path, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            // Only the first pair gets no leading ampersand; each later pair starts with one.
            form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // For status codes of 400 and above, the body is read from the error stream, so a
        // refusal's JSON message still reaches the test.
        InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
        // The whole body is decoded as UTF-8 and parsed into a JsonObject, from which the tests
        // read fields such as status, user or list.
        return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** The user 张三 of the data file signed in, as the login screen leaves it. */
    private UserInfoBean signIn() throws Exception {
        // The password goes through SignUtils.encodePassword before it is sent. The server's login
        // reply carries the user object that is stored below.
        JsonObject reply = post("memberapi/api/member/login", "phone", "13800000001",
                "password", SignUtils.encodePassword("123456"));
        UserInfoBean user = new Gson().fromJson(reply.get("user"), UserInfoBean.class);
        // Storing the reply's user makes later screens see the first user of the data file, id
        // "1", as signed in.
        UserManager.getInstance().updateUserInfo(user);
        return user;
    }

    private static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The intent ARouter builds for the route path (its class and extras). */
    private static Intent routed(String path) {
        // LogisticsCenter.completion fills the postcard's destination class and extras from the
        // route table. The test therefore gets the intent a navigation would start, without
        // starting anything.
        Postcard card = ARouter.getInstance().build(path);
        LogisticsCenter.completion(card);
        return new Intent(RuntimeEnvironment.getApplication(), card.getDestination()).putExtras(card.getExtras());
    }

    // ------------------------------------------------------------------ log in

    private JxLoginActivity openLogin() throws Exception {
        // startLogin starts from the application context, so its intent is read from the
        // application's queue, not from an activity's.
        NavigationHelper.startLogin(RuntimeEnvironment.getApplication());
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return start(JxLoginActivity.class, intent);
    }

    @Test
    public void loggingInWithPhoneAndPasswordSignsInAndGoesOn() throws Exception {
        JxLoginActivity login = openLogin();
        // Tapping the register text switches the form to password login. The SMS-code test below
        // leaves this tap out.
        tapText(login.getWindow().getDecorView(), login.registerTextView.getText().toString());
        login.phoneEditText.setText("13800000001");
        login.passwordEditText.setText("123456");
        assertTrue("login button enabled", login.loginButton.isEnabled());
        assertEquals("登录", login.loginButton.getText().toString());
        // isShown is false when the view or any ancestor is not visible, so any hidden parent also
        // satisfies this check.
        assertFalse("no one-tap log-in is offered", login.oneLoginTextView.isShown());
        login.loginButton.performClick();
        // Idling lets the login request finish and the user be stored before UserManager is read.
        idle(60);

        assertEquals("1", UserManager.getInstance().getUserId());
        assertEquals("张三", UserManager.getInstance().getOrCreateUserInfo().getUsername());
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(JxAuthActivity.class.getName(), next.getComponent().getClassName());
        // no partner asked: the hand-off screen closes at once, back to where the user was
        assertTrue(Robolectric.buildActivity(JxAuthActivity.class, next).setup().get().isFinishing());
        // The token is made by the server, so only its prefix is checked. The message prints the
        // whole token when the check fails.
        assertTrue("the session token: " + UserManager.getInstance().getToken(),
                UserManager.getInstance().getToken().startsWith("tk"));
    }

    @Test
    public void loggingInWithAWrongPasswordTellsSoAndStaysSignedOut() throws Exception {
        JxLoginActivity login = openLogin();
        tapText(login.getWindow().getDecorView(), login.registerTextView.getText().toString());
        login.phoneEditText.setText("13800000001");
        login.passwordEditText.setText("999999");
        login.loginButton.performClick();
        idle(60);

        assertFalse(UserManager.getInstance().hasUserId());
        // The toast shows the server's error text exactly as the server sent it.
        assertEquals("wrong password", lastToast());
    }

    @Test
    public void loggingInWithTheSmsCodeSignsIn() throws Exception {
        JxLoginActivity login = openLogin();
        // Without the mode tap, the second field is taken as the SMS code. The user of the second
        // phone number must end up signed in with id "2".
        login.phoneEditText.setText("13800000002");
        login.passwordEditText.setText("123456");
        login.loginButton.performClick();
        idle(60);

        assertEquals("2", UserManager.getInstance().getUserId());
    }

    @Test
    public void theSmsCodeIsSentAndCountedDownAndAForgottenPasswordIsSetAnew() throws Exception {
        JxLoginActivity login = openLogin();
        login.phoneEditText.setText("13800000002");
        tapText(login.getWindow().getDecorView(), login.getString(R.string.me_send_validate_code));
        idle(20);

        assertEquals(login.getString(R.string.string_code_send_success), lastToast());
        // While the countdown runs, the send label reads the send-code text followed by an opening
        // bracket and the seconds left, and it cannot be tapped.
        assertTrue(login.findPwdTextView.getText().toString(),
                login.findPwdTextView.getText().toString().startsWith(login.getString(R.string.pay_send_code) + "("));
        assertFalse(login.findPwdTextView.isClickable());

        tapText(login.getWindow().getDecorView(), login.registerTextView.getText().toString());
        tapText(login.getWindow().getDecorView(), login.getString(R.string.me_find_password));
        // The forgotten-password link starts SetPassActivity, and the intent it started is read
        // from the login screen's own queue.
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SetPassActivity.class.getName(), next.getComponent().getClassName());
        // signed out: the code goes to the phone typed, and the reset is for it
        SetPassActivity reset = start(SetPassActivity.class, next);
        // Moving the main looper 61 seconds on lets the reset screen's countdown finish, so its
        // send-again text can be tapped.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        tapText(reset.getWindow().getDecorView(), reset.getString(R.string.send_code_again));
        idle(20);
        assertEquals(reset.getString(R.string.string_code_send_success), lastToast());
        // A wrong code comes first: the server refuses it with a toast, and the screen must stay
        // open for the second try.
        reset.etCode.setText("654321");
        reset.etUserPwd.setText("new123");
        reset.etUserPwdAgain.setText("new123");
        reset.btn_regist.performClick();
        idle(20);
        assertEquals("wrong verification code", lastToast());
        reset.etCode.setText("123456");
        reset.btn_regist.performClick();
        idle(20);
        assertTrue(reset.isFinishing());
        // The login screen is still alive, holding the phone typed earlier and the password mode,
        // so only the new password needs typing.
        login.passwordEditText.setText("new123");
        login.loginButton.performClick();
        idle(60);
        assertEquals("2", UserManager.getInstance().getUserId());
    }

    @Test
    public void aSocialLogInSignsInOrRegistersTheUserOfThatPlatformAccount() throws Exception {
        JxLoginActivity login = openLogin();
        // With the first platform's app not installed, the icon only shows a toast and signs
        // nobody in.
        login.qqIcon.performClick();
        assertEquals("没有安装应用", lastToast());

        // Installing the second platform's package and adding a system account of that type with a
        // uid in its user data gives the second icon an identity to log in with.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Shadows.shadowOf(login.getPackageManager()).installPackage(weChat);
        Account account = new Account("微信用户", "com.tencent.mm");
        Shadows.shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(account);
        AccountManager.get(RuntimeEnvironment.getApplication()).setUserData(account, "uid", "wx-open-1");
        login.wechatIcon.performClick();
        idle(60);
        // The first login registers the account, and the platform account's name becomes the
        // username.
        assertEquals("微信用户", UserManager.getInstance().getOrCreateUserInfo().getUsername());
        String registered = UserManager.getInstance().getUserId();
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(JxAuthActivity.class.getName(), next.getComponent().getClassName());

        // The user is cleared and a new login screen is opened, so the second tap goes through the
        // whole social login again.
        UserManager.getInstance().updateUserInfo(null);
        openLogin().wechatIcon.performClick();
        idle(60);
        // The same platform uid must come back as the same user id. The last toast is the
        // assertion message, so a failure shows the server's reason.
        assertEquals(lastToast(), registered, UserManager.getInstance().getUserId()); // signed in, not registered again
    }

    @Test
    public void aPartnerAppsLoginRequestOpensTheLoginScreenWhenSignedOut() throws Exception {
        // The partner's request arrives as a view intent whose query carries siteId, appName,
        // packageName and resultActivity. setClass points it straight at the scheme screen.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "examplemedia://app/receive_scheme?siteId=1&appName=Partner&packageName=com.partner&resultActivity=com.partner.Result"));
        intent.setClass(RuntimeEnvironment.getApplication(), JxLoginSchemeActivity.class);
        JxLoginSchemeActivity scheme = start(JxLoginSchemeActivity.class, intent);

        Intent next = Shadows.shadowOf(scheme).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(JxLoginActivity.class.getName(), next.getComponent().getClassName());
        // The forwarded login intent carries IS_JX_AUTH set to true, telling the login screen this
        // is a partner request.
        assertTrue(next.getBooleanExtra("IS_JX_AUTH", false));
    }

    // ------------------------------------------------------------------ register

    @Test
    public void registeringByPhoneCreatesTheAccountAndOpensProfileSetup() throws Exception {
        RegisterByPhoneActivity register = start(RegisterByPhoneActivity.class, routed("/me/RegisterByPhoneActivity"));
        register.etUserPhone.setText("13900000009");
        register.etUserCode.setText("123456");
        register.etUserPwd.setText("abc123");
        register.mTvSelected.performClick();
        idle(1);
        register.btnRegister.performClick();
        idle(60);

        // The last toast is the assertion message, so a refused registration reports its reason
        // instead of a bare null.
        Intent next = Shadows.shadowOf(register).getNextStartedActivity();
        assertNotNull(lastToast(), next);
        assertEquals(SettingUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000009", UserManager.getInstance().getPhone());
        // A direct login with the new phone and password returns status 200 only if the server
        // stored the account.
        JsonObject again = post("memberapi/api/member/login", "phone", "13900000009",
                "password", SignUtils.encodePassword("abc123"));
        assertEquals(200, again.get("status").getAsInt());
    }

    // ------------------------------------------------------------------ phone

    @Test
    public void changingThePhoneNumberSavesTheNewNumber() throws Exception {
        signIn();
        // The route's own extras are kept and BIND_PHONE is added on top of them.
        Intent intent = routed("/me/bindPhone").putExtra("BIND_PHONE", true);
        BindOrModifyPhoneActivity bind = start(BindOrModifyPhoneActivity.class, intent);
        bind.etUserPhone.setText("13700000007");
        bind.etUserCode.setText("123456");
        bind.btnRegist.performClick();
        idle(60);

        assertTrue(bind.isFinishing());
        // The new number is read back from the server rather than from the screen, so the check
        // covers what was saved.
        JsonObject me = post("memberapi/api/member/getUserInfo", "userId", "1");
        assertEquals("13700000007", me.get("phone").getAsString());
    }

    // ------------------------------------------------------------------ password

    @Test
    public void changingThePasswordLetsTheNewOneLogIn() throws Exception {
        signIn();
        ModifyPwdActivity modify = start(ModifyPwdActivity.class, routed("/me/ModifyPwdActivity"));
        modify.etUserPwd.setText("123456");
        modify.newPwd.setText("abc789");
        modify.confirmNewPwd.setText("abc789");
        modify.btnRegister.performClick();
        idle(60);

        // A status of 200 for the new password shows the change reached the server. The toast
        // explains a failure.
        JsonObject again = post("memberapi/api/member/login", "phone", "13800000001",
                "password", SignUtils.encodePassword("abc789"));
        assertEquals(lastToast(), 200, again.get("status").getAsInt());
    }

    // ------------------------------------------------------------------ personal centre

    @Test
    public void thePersonalCentreShowsTheSignedInUserAndPoints() throws Exception {
        signIn();
        MeActivity me = start(MeActivity.class, routed("/me/meActivity"));

        List<String> shown = texts(me.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("张三"));
        // The screen must show the user's phone and points as well as the name. The list of shown
        // texts is the failure message.
        assertTrue(shown.toString(), shown.contains("13800000001"));
        assertTrue(shown.toString(), shown.contains("120"));
    }

    @Test
    public void thePersonalCentreSignedOutOffersTheLogin() throws Exception {
        MeActivity me = start(MeActivity.class, routed("/me/meActivity"));
        // Signed out, the centre shows its login prompt string, and a tap on it must start the
        // login screen.
        String prompt = me.getString(R.string.me_login_account);
        tapText(me.getWindow().getDecorView(), prompt);

        Intent next = Shadows.shadowOf(me).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(JxLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Taps the entry that shows word, once it has a size, and returns the screen it starts. */
    private static String tapEntry(View root, String word) throws InterruptedException {
        // The height check makes sure the row has been laid out before it is tapped. A row whose
        // height is still zero fails here with the word in the message.
        assertTrue(word + " has a size", findText(root, word).getHeight() > 0);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1)); // taps within 0.5 s are dropped
        tapText(root, word);
        idle(5);
        // Each call pops one started intent from the application's queue, so calls in a row each
        // read their own screen.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void thePersonalCentresEntriesShowTheirWordsAndOpenTheirScreens() throws Exception {
        signIn();
        MeActivity me = start(MeActivity.class, routed("/me/meActivity"));
        View root = me.getWindow().getDecorView();

        assertEquals(com.dravator.basic.me.activity.PushListActivity.class.getName(), tapEntry(root, me.getString(R.string.me_my_msg)));
        // The collection and comment rows both open MyCollectActivity; the tests below choose its
        // comment view with the isComment extra.
        assertEquals(com.dravator.basic.me.activity.MyCollectActivity.class.getName(), tapEntry(root, me.getString(R.string.share_panel_collect)));
        assertEquals(com.dravator.basic.me.activity.MyCollectActivity.class.getName(), tapEntry(root, me.getString(R.string.my_comment)));
        assertEquals(HistoryActivity.class.getName(), tapEntry(root, "浏览历史"));
        assertEquals(IntegralDetailActivity.class.getName(), tapEntry(root, "积分明细"));
        assertEquals(FeedBackActivity.class.getName(), tapEntry(root, me.getString(R.string.m_string_feedback_and_complaint))); // the last row
    }

    // ------------------------------------------------------------------ profile

    @Test
    public void settingTheNicknameSavesItOnTheServer() throws Exception {
        UserInfoBean user = signIn();
        Intent intent = routed("/me/activity/SettingUserInfoActivity");
        Bundle extras = new Bundle();
        // The signed-in user goes in as a parcelable extra under "user_info", the key this setup
        // screen is started with.
        extras.putParcelable("user_info", user);
        intent.putExtras(extras);
        SettingUserInfoActivity setting = start(SettingUserInfoActivity.class, intent);
        setting.nicknameEt.setText("小张");
        setting.finishBtn.performClick();
        idle(60);

        JsonObject me = post("memberapi/api/member/getUserInfo", "userId", "1");
        // The nickname is read back from the server, so the check covers the save, not just the
        // edited field.
        assertEquals("小张", me.get("username").getAsString());
    }

    @Test
    public void editingTheProfileFromThePersonalCentreKeepsTheUserSignedIn() throws Exception {
        signIn();
        // The activity is built through a controller so the test can destroy it after the save.
        // This checks that the stored user outlives the screen.
        org.robolectric.android.controller.ActivityController<ModifyInfoActivity> screen =
                Robolectric.buildActivity(ModifyInfoActivity.class, routed("/me/ModifyInfoActivity")).setup();
        screen.get().nicknameEt.setText("小张");
        screen.get().finishBtn.performClick();
        idle(60);
        screen.destroy();

        // Both the server's record and the local user must carry the new nickname, and the local
        // user must still exist.
        assertEquals("小张", post("memberapi/api/member/getUserInfo", "userId", "1").get("username").getAsString());
        assertEquals("小张", UserManager.getInstance().getOrCreateUserInfo().getUsername());
    }

    // ------------------------------------------------------------------ settings, log out

    @Test
    public void theChosenFontSizeSizesTheArticlePages() throws Exception {
        MeActivity me = start(MeActivity.class, routed("/me/meActivity"));
        tapText(me.getWindow().getDecorView(), me.getString(R.string.ck_text_size));
        // The font size screen is started from the intent the centre's tap put on the
        // application's queue.
        FontSizeSettingActivity setting = start(FontSizeSettingActivity.class, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A single DPAD_RIGHT key press moves the range bar exactly one step.
        setting.rangeBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));

        // A bare activity stands in as the news list, so openNewsDetail starts the article exactly
        // as it would from a list.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationHelper.openNewsDetail(list, new NewsItemBean("101", 1));
        NewsDetailActivity article = start(NewsDetailActivity.class, Shadows.shadowOf(list).getNextStartedActivity());
        android.webkit.WebView page = (android.webkit.WebView) article.detailFragment.webView.getView();
        // Robolectric's WebView loads no page, so onPageFinished is called by hand. This is the
        // point the expected text zoom is checked after.
        Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        assertEquals(115, article.detailFragment.webView.getSettings().getTextZoom());
    }

    @Test
    public void loggingOutInSettingsSignsOutAndGoesHome() throws Exception {
        signIn();
        SettingActivity setting = start(SettingActivity.class, routed("/me/activity/SettingActivity"));
        // The logout button is found by id and clicked; the user must be gone and the settings
        // screen finishing.
        setting.findViewById(R.id.btn_logout).performClick();
        idle(60);

        assertFalse(UserManager.getInstance().hasUserId());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void theSettingsRowsShowTheirNamesOpenTheirScreensAndCleanTheCache() throws Exception {
        java.io.File cached = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        // A 2048-byte file in the cache directory makes sure the shown cache size is not zero
        // before cleaning.
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        SettingActivity setting = start(SettingActivity.class, routed("/me/activity/SettingActivity"));
        View root = setting.getWindow().getDecorView();
        // All three toggle rows must be shown by name when the screen opens.
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("消息推送", "夜间模式", "个性化推荐")));

        assertEquals(com.dravator.basic.me.activity.AboutUsActivity.class.getName(), tapEntry(root, setting.getString(R.string.me_about_us)));
        assertEquals(com.dravator.basic.me.activity.BroadcastSettingActivity.class.getName(),
                tapEntry(root, setting.getString(R.string.me_broadcast_setting)));
        // The size label is read before cleaning and must not be "0B", so a later "0B" proves the
        // label was updated.
        String before = setting.tvCleanCache.getText().toString();
        assertFalse("the size shown: " + before, "0B".equals(before));
        tapText(root, "清除缓存");
        assertEquals("清理完成", lastToast());
        // Cleaning must delete the file written above, and the label must then read "0B".
        assertFalse(before + " cleaned", cached.exists());
        assertEquals("0B", setting.tvCleanCache.getText().toString());
    }

    // ------------------------------------------------------------------ inbox

    @Test
    public void theInboxListsTheServersMessagesAndOpensOne() throws Exception {
        signIn();
        Activity inbox = start(com.dravator.basic.me.activity.PushListActivity.class, routed("/me/MyMsgActivity"));
        List<String> shown = texts(inbox.getWindow().getDecorView());
        // The inbox shows both the category title and the message title from the server.
        assertTrue(shown.toString(), shown.contains("系统通知") && shown.contains("城市轨道交通三号线今日开通运营"));

        tapText(inbox.getWindow().getDecorView(), "系统通知");
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PushDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedNextPageOfTheInboxKeepsTheMessagesShown() throws Exception {
        // Thirteen copies of the first message are added, with ids 5101 to 5113 and titles 通知1 to
        // 通知13. For i = 1 that is id 5101, title 通知1.
        JsonObject data = theStandInsData(); // 15 messages: two pages
        for (int i = 1; i <= 13; i++) {
            // deepCopy keeps each added entry separate from the original and from the others, so
            // setting the id and title changes only that copy.
            JsonObject push = data.getAsJsonObject("collections").getAsJsonArray("pushes").get(0).getAsJsonObject().deepCopy();
            push.addProperty("id", String.valueOf(5100 + i));
            push.addProperty("title", "通知" + i);
            data.getAsJsonObject("collections").getAsJsonArray("pushes").add(push);
        }
        // The server is restarted on the changed data so the inbox reads the enlarged list.
        restartTheStandInOn(data);
        signIn();
        com.dravator.basic.me.activity.PushListActivity inbox = start(com.dravator.basic.me.activity.PushListActivity.class, routed("/me/MyMsgActivity"));
        // The first page has already loaded when the server stops, so only the request for the
        // next page fails.
        server.stop(); // the network drops: page 2 fails
        swipeToTheEnd(inbox.recyclerView);

        // The ten messages of the first page stay in the adapter after the failed next page.
        assertEquals(10, inbox.listAdapter.getData().size());
        assertEquals("the empty state stays hidden over the messages", View.GONE, inbox.stateLayout.getVisibility());
    }

    @Test
    public void openingAMessageFetchesAndShowsItsText() throws Exception {
        // The app is launched first so the site's template is loaded before the message detail
        // opens.
        launchTheApp();
        signIn();
        // The message is built from JSON with only an id, a title and a type. The body text
        // asserted below can therefore only have come from the server's detail answer.
        PushMsgChildEntity message = new Gson().fromJson("{\"id\":\"5001\",\"title\":\"系统通知\",\"type\":\"1\"}",
                PushMsgChildEntity.class);
        Intent intent = routed("/me/PushDetailActivity").putExtra("PUSH_DETAIL", message);
        PushDetailActivity detail = start(PushDetailActivity.class, intent);

        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("系统通知"));
        assertTrue(shown.toString(), shown.contains("积分商城新增兑换礼品，欢迎选购。"));
    }

    // ------------------------------------------------------------------ collections, comments

    @Test
    public void myCollectionsListThemAndDeletingOneUncollectsIt() throws Exception {
        UserInfoBean user = signIn();
        com.dravator.basic.me.activity.MyCollectActivity collect =
                start(com.dravator.basic.me.activity.MyCollectActivity.class, routed("/me/MyCollectActivity"));
        List<String> shown = texts(collect.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("城市轨道交通三号线今日开通运营") && shown.contains("老城区改造项目进入第二阶段"));

        // The editing text switches the list into delete mode, which shows each row's delete mark.
        tapText(collect.getWindow().getDecorView(), collect.getString(R.string.m_string_editing));
        idle(5);
        // findViewById returns the first match in the view tree, which is the first row's delete
        // mark.
        collect.findViewById(R.id.iv_del).performClick(); // the first row's delete mark
        idle(40);
        shown = texts(collect.getWindow().getDecorView());
        assertFalse(shown.toString(), shown.contains("城市轨道交通三号线今日开通运营"));
        // The server's collection list for the user must no longer mention the deleted article.
        assertFalse(post("memberapi/api/member/getCollection", "userId", user.getId()).toString().contains("三号线"));
    }

    @Test
    public void myCommentsShowWhatTheyAnswer() throws Exception {
        signIn();
        Activity mine = start(com.dravator.basic.me.activity.MyCommentActivity.class, routed("/me/MyCommentActivity"));
        List<String> shown = texts(mine.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("开通了真方便"));
        // A comment row shows the commented article's title after the 原文： prefix.
        assertTrue(shown.toString(), shown.contains("原文：城市轨道交通三号线今日开通运营"));
    }

    @Test
    public void myCommentsNewsMediaAndCommunityTabsListOnlyTheirOwnKind() throws Exception {
        signIn();
        // A community comment is posted first through the post detail screen for post 701.
        Intent post = new Intent(RuntimeEnvironment.getApplication(), net.dravator.topics.activity.ScPostDetailActivity.class)
                .putExtra(net.dravator.topics.activity.ScPostDetailActivity.KEY_POST_ID, "701");
        start(net.dravator.topics.activity.ScPostDetailActivity.class, post).addCommentListener("周六早上八点江边见");
        idle(60);
        // A news comment is sent through the comment sheet hosted in a bare AppCompatActivity, as
        // any screen that owns a fragment manager can host it.
        androidx.appcompat.app.AppCompatActivity screen = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        app.comment2.CommentDialog3 sheet = app.comment2.CommentDialog3.newInstance("102", 1, 0, null);
        sheet.showDialog(screen.getSupportFragmentManager());
        idle(80);
        // Tapping tv_comment opens the input dialog, which is then fetched as the latest dialog
        // shown.
        sheet.contentView.findViewById(R.id.tv_comment).performClick();
        com.dravator.basic.core.widget.CommentDialog input =
                (com.dravator.basic.core.widget.CommentDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        input.editText.setText("粮食收得好");
        tapText(input.getWindow().getDecorView(), screen.getString(R.string.comment_send));
        idle(60);
        // With isComment true the screen lists comments, one fragment per tab: news, media, then
        // community.
        com.dravator.basic.me.activity.MyCollectActivity mine = start(com.dravator.basic.me.activity.MyCollectActivity.class,
                routed("/me/MyCollectActivity").putExtra("isComment", true));

        List<String> news = texts(mine.fragments[0].getView()); // 新闻, the page it opens on: news comments only
        assertTrue(news.toString(), news.containsAll(java.util.Arrays.asList("开通了真方便", "粮食收得好")));
        assertFalse(news.toString(), news.contains("解读很清楚") || news.contains("周六早上八点江边见"));
        // Each tab's fragment is read only after its tab is tapped and the looper idled, so its
        // list has loaded.
        tapText(mine.getWindow().getDecorView(), "媒体号");
        idle(40);
        List<String> shown = texts(mine.fragments[1].getView());
        assertTrue(shown.toString(), shown.contains("解读很清楚") && !shown.contains("开通了真方便"));
        tapText(mine.getWindow().getDecorView(), "社区");
        idle(40);
        shown = texts(mine.fragments[2].getView());
        assertTrue(shown.toString(), shown.contains("周六早上八点江边见") && !shown.contains("开通了真方便"));
        assertTrue(shown.toString(), shown.contains("原文：周末去江边骑行有人一起吗"));
        tapText(mine.fragments[2].getView(), "原文：周末去江边骑行有人一起吗"); // my comment on my own post opens the post as mine
        idle(5);
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shown = texts(start(net.dravator.topics.activity.ScPostDetailActivity.class, opened).getWindow().getDecorView());
        // The post opened from my own comment is my post, so its screen offers no 关注 (follow)
        // button.
        assertTrue(shown.toString(), shown.contains("周末去江边骑行有人一起吗") && !shown.contains("关注"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h2000dp") // a tall screen: every row of the 新闻 page
    public void aCommentOnANewsLiveIsOnMyCommentsNewsPageAndOpensTheLive() throws Exception {
        signIn();
        Activity room = start(com.dravator.basic.news.live.LiveActivity.class, routed("/news/LiveActivity").putExtra("contentId", "301"));
        // The live room's comment text opens the input dialog.
        room.findViewById(R.id.tv_live_comment).performClick();
        com.dravator.basic.core.widget.CommentDialog input =
                (com.dravator.basic.core.widget.CommentDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        input.editText.setText("现场画面很清晰");
        tapText(input.getWindow().getDecorView(), room.getString(R.string.comment_send));
        idle(60);
        com.dravator.basic.me.activity.MyCollectActivity mine = start(com.dravator.basic.me.activity.MyCollectActivity.class,
                routed("/me/MyCollectActivity").putExtra("isComment", true));

        List<String> news = texts(mine.fragments[0].getView());
        // The news page must show both the comment already in the data and the one just sent.
        assertTrue(news.toString(), news.containsAll(java.util.Arrays.asList("直播很清楚", "现场画面很清晰")));
        tapText(mine.fragments[0].getView(), "原文：新闻发布会直播"); // the row of the first, the newest
        idle(5);
        Intent live = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.dravator.basic.news.live.LiveActivity.class.getName(), live.getComponent().getClassName());
        // The live intent must carry contentId 301, the room the comment was made in.
        assertEquals("301", live.getStringExtra("contentId"));
    }

    @Test
    public void commentsReceivedInTheCircleListOthersCommentsOnMyPosts() throws Exception {
        signIn();
        Activity received = start(com.dravator.basic.me.activity.ReceivedCommentActivity.class,
                routed("/me/ReceivedCommentActivity").putExtra("selectType", 2));
        List<String> shown = texts(received.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("算我一个") && shown.contains("李四"));
        assertFalse(shown.toString(), shown.contains("开通了真方便"));
    }

    // ------------------------------------------------------------------ history

    @Test
    public void readingHistoryListsWhatWasRead() throws Exception {
        NewsItemBean read = new Gson().fromJson("{\"id\":\"101\",\"contentType\":1,\"title\":\"城市轨道交通三号线今日开通运营\"}",
                NewsItemBean.class);
        // The history is written locally through BrowseHistoryHelper, with no request and no user
        // signed in.
        BrowseHistoryHelper.save(read);
        HistoryActivity history = start(HistoryActivity.class, routed("/me/HistoryActivity"));

        assertTrue(texts(history.getWindow().getDecorView()).contains("城市轨道交通三号线今日开通运营"));
    }

    @Test
    public void watchedProgrammesAreInTheHistoryByNameNewestFirstAndReopenTheirRooms() throws Exception {
        // Each row holds the channel id, programme id, RTFType and the programme's name, in that
        // order.
        String[][] watched = {{"tv1", "402", "1", "城市生活"}, {"fm1", "404", "2", "音乐时光"}}; // neither its channel's first
        for (String[] w : watched) { // opened as the radio/TV lists open a programme
            // Starting each room records it in the history. The second one started must be listed
            // above the first.
            Intent room = routed("/rft/RftVodDetailActivity").putExtra("channelId", w[0]).putExtra("programId", w[1])
                    .putExtra("RTFType", Integer.parseInt(w[2]));
            start(com.dravator.basic.rft.activity.RftVodDetailActivity.class, room);
        }
        HistoryActivity history = start(HistoryActivity.class, routed("/me/HistoryActivity"));
        View root = history.getWindow().getDecorView();
        List<String> shown = texts(root);
        // indexOf gives the order on screen: 音乐时光, started last, must come before 城市生活.
        assertTrue(shown.toString(), shown.indexOf("音乐时光") >= 0 && shown.indexOf("音乐时光") < shown.indexOf("城市生活"));

        for (String[] w : watched) {
            // This drains whatever the last room start left in the application's queue, so the
            // intent read after the tap is the one the history row started.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            tapText(root, w[3]);
            idle(4);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(com.dravator.basic.rft.activity.RftVodDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(w[1], next.getStringExtra("programId"));
            assertEquals(w[0], next.getStringExtra("channelId"));
            assertEquals(Integer.parseInt(w[2]), next.getIntExtra("RTFType", 0));
            // Starting the room from that intent must show the programme's name, so the extras are
            // enough to reopen it.
            List<String> inTheRoom = texts(start(com.dravator.basic.rft.activity.RftVodDetailActivity.class, next).getWindow().getDecorView());
            assertTrue(inTheRoom.toString(), inTheRoom.contains(w[3]));
        }
        // Reopening the history after the rooms were visited again must keep both names and the
        // newest-first order.
        history = start(HistoryActivity.class, routed("/me/HistoryActivity")); // the rows keep their names
        root = history.getWindow().getDecorView();
        shown = texts(root);
        assertTrue(shown.toString(), shown.indexOf("音乐时光") >= 0 && shown.indexOf("音乐时光") < shown.indexOf("城市生活"));

        // The clear button asks for confirmation. Only the dialog's positive button empties the
        // list.
        history.findViewById(R.id.right_btn).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(4);
        assertEquals(0, history.adapter.getItemCount());
        assertFalse(texts(root).contains("城市生活"));
    }

    // ------------------------------------------------------------------ points

    @Test
    public void thePointsRulesShowTheServersRules() throws Exception {
        signIn();
        IntegralRuleActivity rules = start(IntegralRuleActivity.class, routed("/me/activity/IntegralRuleActivity"));

        // The rules text must be shown exactly as the server sends it.
        assertTrue(texts(rules.getWindow().getDecorView()).contains("阅读+1，分享+2，评论+2，每日上限50"));
    }

    @Test
    public void thePointsScreenShowsTheDailyTasksAndThePointsHistory() throws Exception {
        signIn();
        IntegralDetailActivity points = start(IntegralDetailActivity.class, routed("/me/activity/IntegralDetailActivity"));
        List<String> shown = texts(points.getWindow().getDecorView());
        // The first page shows the points total and the daily tasks with their state.
        assertTrue(shown.toString(), shown.contains("120") && shown.contains("每日阅读") && shown.contains("已完成"));

        // The points history tab loads its rows when tapped, hence the idle before reading.
        tapText(points.getWindow().getDecorView(), "积分明细");
        idle(40);
        shown = texts(points.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("分享文章") && shown.contains("+2"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void aSwipeToTheEndOfALongPointsHistoryEndsAtOnce() throws Exception {
        com.google.gson.JsonObject data = theStandInsData(); // more point movements than the screen holds
        for (int i = 1; i <= 20; i++) {
            // Twenty movements are added for user "1", with ids 3111 to 3130 and titles 点赞1 to
            // 点赞20.
            data.getAsJsonObject("collections").getAsJsonArray("integralDetails").add(com.google.gson.JsonParser.parseString(
                    "{\"id\":\"" + (3110 + i) + "\",\"userId\":\"1\",\"title\":\"点赞" + i + "\",\"integral\":1,\"createtime\":\"2026-12-09 09:00:00\"}"));
        }
        restartTheStandInOn(data);
        signIn();
        IntegralDetailActivity points = start(IntegralDetailActivity.class, routed("/me/activity/IntegralDetailActivity"));
        tapText(points.getWindow().getDecorView(), "积分明细");
        idle(40);
        // The list is found by walking up from a row's text to its LRecyclerView, since the test
        // has no other handle on it.
        View list = findText(points.getWindow().getDecorView(), "分享文章");
        while (!(list instanceof com.github.jdsjlzx.recyclerview.LRecyclerView)) {
            list = (View) list.getParent();
        }

        swipeToTheEnd((androidx.recyclerview.widget.RecyclerView) list);

        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("点赞20"));
        // After the swipe the last movement is shown and no loading footer remains.
        assertFalse(shown.toString(), shown.contains("正在加载..."));
    }

    // ------------------------------------------------------------------ check-in tasks

    @Test
    public void checkingInATaskMovesItToTheFinishedTab() throws Exception {
        signIn();
        // The screen is opened with the start and end time extras it takes for its check-in
        // window.
        PunchTheClockActivity page = start(PunchTheClockActivity.class, routed("/me/activity/PunchTheClockActivity")
                .putExtra("START_TIME", "08:00").putExtra("END_TIME", "20:00"));
        View root = page.getWindow().getDecorView();
        List<String> shown = texts(root);
        // The tab titles carry the counts: two unfinished and one finished before the check-in.
        assertTrue(shown.toString(), shown.contains("未完成（2件）") && shown.contains("已完成（1件）") && shown.contains("阅读一篇新闻"));

        tapText(root, "打卡");
        idle(80);
        shown = texts(root);
        // One check-in moves one task across, so the counts become one and two.
        assertTrue(shown.toString(), shown.contains("未完成（1件）") && shown.contains("已完成（2件）"));
    }

    // ------------------------------------------------------------------ e-card statement

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen: the month's six lines fill it
    public void theECardStatementShowsTheMonthsLinesOfThePickedType() throws Exception {
        signIn();
        BeansDetailActivity card = start(BeansDetailActivity.class,
                routed("/me/activity/BeansDetailActivity").putExtra("KEY_BEAN", "25.5"));
        // updateMonth is called with a parsed month, as the month picker's choice would, and the
        // lines are then reloaded from the server.
        card.updateMonth(new java.text.SimpleDateFormat("yyyyMM").parse("202612")); // the month picker's choice
        idle(40);
        List<String> shown = texts(card.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("签到奖励", "公交乘车")));
        assertFalse(shown.toString(), shown.contains("活动返现") || shown.contains("他人收入"));
        // All three controls must be reachable by scrolling, so the six lines do not push them off
        // a phone's screen.
        assertTrue("back and both pickers show under the lines", onScreenAfterScroll(card.left_btn)
                && onScreenAfterScroll(card.ll_type) && onScreenAfterScroll(card.ll_time));
        card.ll_type.performClick();
        assertTrue("the type picker opens", card.optionsPicker.isShowing());

        // Type 1 lists income only: the check-in reward stays and the bus fare goes.
        card.updateType(1, "收入"); // the type picker's choice
        idle(40);
        shown = texts(card.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("签到奖励") && !shown.contains("公交乘车"));
    }

    @Test
    public void afterSpendingAllOnTheECardStatementListsIncomeAndSpendingAgain() throws Exception {
        signIn();
        BeansDetailActivity card = start(BeansDetailActivity.class,
                routed("/me/activity/BeansDetailActivity").putExtra("KEY_BEAN", "25.5"));
        card.updateMonth(new java.text.SimpleDateFormat("yyyyMM").parse("202612")); // the month picker's choice
        // Spending only leaves out the check-in reward; switching back to 全部 must list both kinds
        // again and show 全部 as the chosen type.
        card.updateType(2, "支出"); // the type picker's choices
        idle(40);
        assertFalse(texts(card.getWindow().getDecorView()).toString(), texts(card.getWindow().getDecorView()).contains("签到奖励"));

        card.updateType(0, "全部");
        idle(40);
        List<String> shown = texts(card.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("全部", "签到奖励", "公交乘车")));
    }

    // ------------------------------------------------------------------ feedback

    @Test
    public void feedbackWithAScreenshotIsSentAndListed() throws Exception {
        signIn();
        FeedBackActivity feedback = start(FeedBackActivity.class, routed("/me/FeedBackActivity"));
        feedback.contentEdit.setText("视频播放卡顿");
        // The screenshot's bytes are written to a temporary file and later compared with what the
        // server stored.
        java.io.File picture = java.io.File.createTempFile("screen", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 0, '\r', '\n', (byte) 0x85, (byte) 0xD9});
        java.util.ArrayList<com.dravator.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(new com.dravator.luck.picture.lib.entity.LocalMedia(picture.getPath(), 1, "image/jpeg"));
        // The picker never runs; its result is given straight to onActivityResult with the
        // selection extra.
        feedback.onActivityResult(188, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(com.dravator.luck.picture.lib.PictureSelector.EXTRA_RESULT_SELECTION, picked));
        feedback.submitButton.performClick();
        idle(60);

        List<String> shown = texts(feedback.getWindow().getDecorView());
        // After sending, the screen shows the success text and lists the new feedback with its
        // pending-reply state.
        assertTrue(shown.toString(), shown.containsAll(List.of("提交成功", "视频播放卡顿", "待回复")));
        feedback.contentEdit.setText("图片加载很慢"); // a second feedback, with a screenshot of its own
        java.io.File second = java.io.File.createTempFile("screen", ".jpg");
        java.nio.file.Files.write(second.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 2, (byte) 0xD9});
        // The same list is reused with its only entry replaced, so the second feedback carries
        // just its own screenshot.
        picked.set(0, new com.dravator.luck.picture.lib.entity.LocalMedia(second.getPath(), 1, "image/jpeg"));
        feedback.onActivityResult(188, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(com.dravator.luck.picture.lib.PictureSelector.EXTRA_RESULT_SELECTION, picked));
        feedback.submitButton.performClick();
        idle(60);
        JsonObject mine = post("memberapi/api/member/getFeedBackList", "userId", "1");
        for (java.io.File sent : List.of(second, picture)) { // newest first
            // The server lists the newest first, so the second screenshot is at index 0. Each file
            // is fetched by its stored address and compared byte for byte.
            try (InputStream in = new URL(mine.getAsJsonArray("list").get(sent == second ? 0 : 1).getAsJsonObject().get("files").getAsString()).openStream()) {
                assertArrayEquals("the screenshot sent", java.nio.file.Files.readAllBytes(sent.toPath()), in.readAllBytes());
            }
        }
    }

    // ------------------------------------------------------------------ wallet

    @Test
    public void myWalletShowsTheIncomeRecordsAndAMonthWithoutThemShowsNone() throws Exception {
        signIn();
        RewardCashListActivity income = start(RewardCashListActivity.class, routed("/me/activity/account/RewardCashListActivity"));

        List<String> shown = texts(income.getWindow().getDecorView());
        // The income list shows the server's record text with the sender's name.
        assertTrue(shown.toString(), shown.contains("收到 张三 的 积分"));

        income.tvSelect.performClick(); // January 2020 has no income
        // The date picker dialog is the latest dialog shown; updating its date and pressing the
        // positive button sets the month.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(2020, 0, 1);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(60);
        shown = texts(income.getWindow().getDecorView());
        // The empty text 暂无内容 must replace the records for a month without income.
        assertTrue(shown.toString(), shown.contains("暂无内容") && !shown.contains("收到 张三 的 积分"));
    }

    @Test
    public void theGoldRewardsShowTheBalanceListTheMonthsRewardsAndARowOpensItsPresents() throws Exception {
        signIn();
        // displayBottom true makes the account screen show its lower entries, including the gold
        // rewards.
        MyAccountActivity account = start(MyAccountActivity.class, routed("/me/activity/account/MyAccountActivity").putExtra("displayBottom", true));
        tapText(account.getWindow().getDecorView(), "金币奖励");
        RewardGoldListActivity gold = start(RewardGoldListActivity.class, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        List<String> shown = texts(gold.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("300金币") && shown.contains("2026年12月") && shown.contains("阅读奖励"));
        // The group second from the end holds the two rewards of that month.
        assertEquals("both rewards of the month", 2, gold.adapter.monthGroups.get(gold.adapter.monthGroups.size() - 2).getList().size());

        tapText(gold.getWindow().getDecorView(), "阅读奖励");
        PresentListActivity presents = start(PresentListActivity.class, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The present list's title is the reward row that was tapped.
        assertEquals("阅读奖励", presents.titleTv.getText().toString());

        gold.tvSelect.performClick(); // picking 2026-11 lists November's reward only (its period began then, it was paid in December)
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 10, 1);
        // Picking an earlier month lists only the reward whose period began in it, so the reading
        // reward must be absent.
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(60);
        shown = texts(gold.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("2026年11月") && shown.contains("评论奖励") && !shown.contains("阅读奖励"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void twentyFiveGoldRewardsAndTwentyFivePresentsAllShowAfterSwipesToTheEnd() throws Exception {
        // The loop adds rewards with ids 2601 to 2622 only while i is 22 or less. It adds presents
        // with ids 2701 to 2725 for all 25 values of i, all on content 101.
        JsonObject data = theStandInsData(); // 22 more rewards (25 in all) and 25 presents on 阅读奖励: two pages each
        JsonObject collections = data.getAsJsonObject("collections");
        for (int i = 1; i <= 25; i++) {
            JsonObject reward = collections.getAsJsonArray("wallet").get(0).getAsJsonObject().deepCopy();
            reward.addProperty("id", String.valueOf(2600 + i));
            reward.addProperty("title", "月度奖励" + i);
            if (i <= 22) collections.getAsJsonArray("wallet").add(reward);
            collections.getAsJsonArray("gifts").add(com.google.gson.JsonParser.parseString("{\"id\":\"" + (2700 + i)
                    + "\",\"contentId\":\"101\",\"userName\":\"观众" + i + "\",\"presentPrice\":1,\"presentNum\":1,\"createTime\":\"2026-12-10 09:00:00\"}"));
        }
        restartTheStandInOn(data);
        signIn();
        RewardGoldListActivity gold = start(RewardGoldListActivity.class, routed("/me/activity/account/RewardGoldListActivity"));
        tapText(gold.getWindow().getDecorView(), "阅读奖励");
        Intent presents = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The same drop, return and paging checks run on both lists, since both are
        // AccountListBaseActivity screens.
        for (AccountListBaseActivity<?, ?> list : List.of(gold, start(PresentListActivity.class, presents))) {
            server.stop(); // the network drops: page 2 fails, and is asked again once it is back
            // With the server stopped, this swipe's request for page 2 fails.
            swipeToTheEnd(list.recyclerView);
            // The restart puts the same data back, so the following swipes can load page 2.
            restartTheStandInOn(data);
            // Three more swipes go past the last page, so any request beyond it would show in
            // mPage.
            for (int i = 0; i < 3; i++) { // swiped to the end page after page, past the last
                swipeToTheEnd(list.recyclerView);
            }
            assertEquals(25, list.adapter.getTotalCount());
            // The counter moved only past the two pages that loaded, ending at 3. Neither the
            // failed request nor the swipes past the end moved it further.
            assertEquals("two pages asked, none after the last", 3, list.mPage);
            assertTrue(texts(list.getWindow().getDecorView()).contains("No More Data"));
        }
    }

    @Test
    public void myAccountShowsTheBalance() throws Exception {
        signIn();
        MyAccountActivity account = start(MyAccountActivity.class, routed("/me/activity/account/MyAccountActivity"));

        List<String> shown = texts(account.getWindow().getDecorView());
        // Without displayBottom, the withdrawal entry is absent while the balance of 88 is shown.
        assertTrue(shown.toString(), shown.contains("88") && !shown.contains("现金提现")); // no media income rows
    }

    @Test
    public void withdrawingToAlipayIsRefusedAndNoMoneyMoves() throws Exception {
        signIn();
        Intent intent = routed("/me/activity/account/MyAccountActivity").putExtra("displayBottom", true);
        MyAccountActivity account = start(MyAccountActivity.class, intent);
        // The loop polls up to 200 times, one idle each, until the pay settings are loaded, since
        // the withdrawal tap needs them.
        for (int i = 0; i < 200 && account.getPaySetResponse() == null; i++) idle(1); // the pay settings load
        tapText(account.getWindow().getDecorView(), "现金提现");
        DrawTypeActivity type = start(DrawTypeActivity.class, Shadows.shadowOf(account).getNextStartedActivity());
        tapText(type.getWindow().getDecorView(), "支付宝");
        DrawDetailActivity draw = start(DrawDetailActivity.class, Shadows.shadowOf(type).getNextStartedActivity());
        draw.etCount.setText("10");
        draw.etPassword.setText("123456");
        tapText(draw.getWindow().getDecorView(), "提现");
        idle(60);

        // The server refuses the payment and the toast shows its message.
        assertEquals("payment is not available: the order stays unpaid", lastToast());
        assertEquals(null, Shadows.shadowOf(draw).getNextStartedActivity());
        // The balance read from the server is still 88, so the refused withdrawal moved no money.
        assertEquals(88, post("memberapi/api/member/getMyAccount", "userId", "1").get("balance").getAsInt());
    }

    @Test
    public void settingThePaymentPasswordInAccountSettingsKeepsIt() throws Exception {
        // The second user signs in here, since the assertion checks a user without a payment
        // password.
        JsonObject reply = post("memberapi/api/member/login", "phone", "13800000002",
                "password", SignUtils.encodePassword("654321"));
        UserManager.getInstance().updateUserInfo(new Gson().fromJson(reply.get("user"), UserInfoBean.class));
        AccountSettingActivity setting = start(AccountSettingActivity.class, routed("/me/activity/account/AccountSettingActivity"));
        // 未绑定 shows the account is not yet bound.
        assertTrue(texts(setting.getWindow().getDecorView()).contains("未绑定"));
        setting.etPassword.setText("112233");
        tapText(setting.getWindow().getDecorView(), "保存");
        idle(60);

        assertEquals("支付密码已设置", lastToast());
        // hasPwd 1 read from the server shows the password was saved.
        assertEquals(1, post("memberapi/api/member/getPaySet", "userId", "2").get("hasPwd").getAsInt());
    }

    @Test
    public void aSevenCharacterAlipayAccountIsShownMaskedInAccountSettings() throws Exception {
        JsonObject data = theStandInsData();
        // A seven-character account is put on the first user before the server restarts.
        data.getAsJsonObject("collections").getAsJsonArray("users").get(0).getAsJsonObject().addProperty("aliAccount", "zhang77");
        restartTheStandInOn(data);
        signIn();
        AccountSettingActivity setting = start(AccountSettingActivity.class, routed("/me/activity/account/AccountSettingActivity"));
        List<String> shown = texts(setting.getWindow().getDecorView());
        // The first character stays and the other six become asterisks: "zhang77" is shown as
        // "z******".
        assertTrue(shown.toString(), shown.contains("z******"));
    }

    @Test
    public void theCoinRecordsListTheTopUpsAndARowOpensItsDetail() throws Exception {
        signIn();
        MyAccountActivity account = start(MyAccountActivity.class, routed("/me/activity/account/MyAccountActivity"));
        // Tapping the gold count starts the coin record list, read from the application's queue.
        account.findViewById(R.id.tv_gold_count).performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GoldDetailListActivity coins = start(GoldDetailListActivity.class, next);
        List<String> shown = texts(coins.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("虚拟币充值（¥6.00）"));

        tapText(coins.getWindow().getDecorView(), "虚拟币充值（¥6.00）");
        ConsumptionDetailActivity detail = start(ConsumptionDetailActivity.class, Shadows.shadowOf(coins).getNextStartedActivity());
        shown = texts(detail.getWindow().getDecorView());
        // The detail repeats the row's title and shows the coins added, +60.
        assertTrue(shown.toString(), shown.contains("虚拟币充值（¥6.00）") && shown.contains("+60"));
    }

    @Test
    public void theWithdrawalListShowsTheWithdrawalsOfItsKind() throws Exception {
        signIn();
        // drawType 1 restricts the list to one withdrawal kind.
        Intent intent = routed("/me/activity/account/DrawListActivity").putExtra("drawType", 1);
        DrawListActivity draws = start(DrawListActivity.class, intent);

        List<String> shown = texts(draws.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("提现至支付宝") && shown.contains("提现成功"));
        // getTotalCount counts the adapter's rows; a total of 1 means the withdrawal of the other
        // kind in the data is left out.
        assertEquals("the coin withdrawal is not listed", 1, draws.adapter.getTotalCount());
    }

    @Test
    public void theCashSpendingListShowsThePayments() throws Exception {
        signIn();
        CashExpendListActivity spent = start(CashExpendListActivity.class, routed("/me/activity/account/CashExpendListActivity"));

        assertTrue(texts(spent.getWindow().getDecorView()).toString(),
                texts(spent.getWindow().getDecorView()).contains("内容付费-老城区改造项目进入第二阶段"));
    }

    // ------------------------------------------------------------------ invite code

    @Test
    public void enteringAnInvitationCodeSavesIt() throws Exception {
        signIn();
        InviteCodeActivity invite = start(InviteCodeActivity.class, routed("/me/activity/InviteCodeActivity"));
        // A code that belongs to nobody must be refused with its toast while the entry stays open.
        invite.etInvitationCode.setText("ZZ9999"); // a code no user holds is refused, and the entry stays open
        invite.btnCommit.performClick();
        idle(60);
        assertEquals("no such invitation code: ZZ9999", lastToast());
        assertFalse(invite.isFinishing());
        invite.etInvitationCode.setText("A1B2C3"); // nor is one's own code
        invite.btnCommit.performClick();
        idle(60);
        // The user's own code is refused the same way, with the code quoted in the toast.
        assertEquals("your own invitation code: A1B2C3", lastToast());
        assertFalse(invite.isFinishing());
        invite.etInvitationCode.setText("D4E5F6");
        invite.btnCommit.performClick();
        idle(60);

        assertTrue(invite.isFinishing());
        JsonObject me = post("memberapi/api/member/getUserInfo", "userId", "1");
        // A third code, held by another user, is accepted; the screen closes and the server stores
        // it on the user.
        assertEquals("D4E5F6", me.get("inviteCode").getAsString());
    }

    @Test
    public void thePromotionPageShowsTheDownloadLinkAsAQrCodeMyCodeAndWhoEnteredIt() throws Exception {
        signIn();
        // The second user enters the first user's code by a direct post, so the promotion page has
        // one invitee to count.
        post("memberapi/api/member/setInviteCode", "userId", "2", "inviteCode", "A1B2C3"); // 李四 enters 张三's code
        com.dravator.basic.me.activity.PromotionActivity page =
                start(com.dravator.basic.me.activity.PromotionActivity.class, routed("/me/PromotionActivity"));
        // Idling lets the page's requests finish before the bitmap and the counts are read.
        idle(60);

        android.graphics.Bitmap qr = page.qrBitmap;
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // The bitmap's pixels are copied into an int array so ZXing can read them as a luminance
        // source.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String read = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))))
                .getText();
        // The decoded text must be the server's download page address.
        assertEquals(server.url() + "h5/download", read);
        assertEquals(page.inviteCode, page.tvInviteCode.getText().toString());
        // The count text shows one invitee and the points earned for it.
        assertEquals("已邀请1人，获得10积分", page.tvInviteNum.getText().toString());
    }

    // ------------------------------------------------------------------ prizes, entries

    @Test
    public void myPrizesListThePrizeDraws() throws Exception {
        signIn();
        MyPrizeActivity prizes = start(MyPrizeActivity.class, routed("/me/activity/MyPrizeActivity"));

        assertTrue(texts(prizes.getWindow().getDecorView()).toString(),
                texts(prizes.getWindow().getDecorView()).contains("新年抽奖"));

        // Tapping a prize row starts O2OClientActivity with the prize's address in KEY_O2O_URL.
        tapText(prizes.getWindow().getDecorView(), "p1：电影票两张");
        idle(40);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.dravator.basic.core.o2o.O2OClientActivity.class.getName(), next.getComponent().getClassName());
        // The extra is URL-decoded before the check, so it passes whether the address is given
        // directly or nested inside a log-in address.
        assertTrue(next.getStringExtra("KEY_O2O_URL"), java.net.URLDecoder.decode(next.getStringExtra("KEY_O2O_URL"), "UTF-8")
                .endsWith(server.url() + "lottery/1/prize")); // the prize's page, or the platform's log-in leading to it
        prizes.finish();
    }

    @Test
    public void myPrizesLoadTheirNextPageAtTheEnd() throws Exception {
        com.google.gson.JsonObject data = theStandInsData();
        com.google.gson.JsonArray prizes = data.getAsJsonObject("collections").getAsJsonArray("prizes");
        // Fourteen copies with ids 2801 to 2814 join the data's one prize, fifteen in all.
        for (int i = 1; i <= 14; i++) {
            com.google.gson.JsonObject prize = prizes.get(0).getAsJsonObject().deepCopy();
            prize.addProperty("id", String.valueOf(2800 + i));
            prizes.add(prize);
        }
        restartTheStandInOn(data);
        signIn();
        MyPrizeActivity shown = start(MyPrizeActivity.class, routed("/me/activity/MyPrizeActivity"));
        com.dravator.basic.core.base.BaseSmartRefreshFragment<?> list = (com.dravator.basic.core.base.BaseSmartRefreshFragment<?>)
                shown.getSupportFragmentManager().getFragments().get(0);
        // The list fragment is the activity's first fragment, and swiping through it must reach
        // all fifteen prizes.
        assertEquals(15, PaipaiTest.swipedThrough(list));
    }

    @Test
    public void myEntriesListTheEventsISignedUpFor() throws Exception {
        signIn();
        MyEntryActivity entries = start(MyEntryActivity.class, routed("/me/MyEntryActivity"));

        assertTrue(texts(entries.getWindow().getDecorView()).toString(),
                texts(entries.getWindow().getDecorView()).contains("城市地标"));

        tapText(entries.getWindow().getDecorView(), "城市地标");
        Intent next = Shadows.shadowOf(entries).getNextStartedActivity();
        // The tapped entry's plain web address must open the web screen, with its address in the
        // web_bean extra.
        assertNotNull("a plain web address opens the web screen", next);
        WebBean page = next.getParcelableExtra("web_bean");
        assertEquals(server.url() + "entry/e1", page.getUrl());
    }

    // ------------------------------------------------------------------ exams

    /** The exam list of the type (1 exams, 4 specials, 5 my scores) as its tab shows it. */
    private static Fragment examTab(int type) throws InterruptedException {
        // A bare FragmentActivity hosts the fragment, which ARouter builds from its route with the
        // type argument.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment exams = (Fragment) ARouter.getInstance().build("/me/activity/ExaminationListFragment")
                .withInt("type", type).navigation();
        // commitNow attaches the fragment at once, and the idle that follows lets its list load
        // before it is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, exams).commitNow();
        idle(80);
        return exams;
    }

    @Test
    public void theExamListShowsTheExamsAndATapOpensOneInThePartnerClient() throws Exception {
        // The site's config is loaded through the splash, since the partner client's log-in
        // address needs it.
        launchTheApp(); // the site's config, which the partner client's log-in sends
        signIn();
        Fragment exams = examTab(1);
        assertTrue(texts(exams.getView()).toString(), texts(exams.getView()).contains("安全知识竞赛"));

        tapText(exams.getView(), "安全知识竞赛");
        idle(40);
        Intent client = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the exam opens", client);
        // The client's address must start with the server's o2o page, carrying the exam's address
        // as its encoded redirect parameter.
        assertTrue(String.valueOf(client.getExtras()), String.valueOf(client.getStringExtra("KEY_O2O_URL"))
                .startsWith(server.url() + "h5/o2o?redirect=https%3A%2F%2Fmall.example%2Fexam%2F2801"));
        try (InputStream in = new URL(client.getStringExtra("KEY_O2O_URL")).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The page the server sends back must redirect at once to the exam's address through a
            // refresh meta tag.
            assertTrue(html, html.contains("content=\"0; url=https://mall.example/exam/2801\""));
        }

        List<String> specials = texts(examTab(4).getView());
        assertTrue(specials.toString(), specials.contains("宪法知识专项考试"));
        List<String> scores = texts(examTab(5).getView());
        // The scores tab shows the exam taken with its score and leaves out an exam not taken.
        assertTrue(scores.toString(), scores.contains("安全知识竞赛") && scores.contains("95") && !scores.contains("法律常识答题"));
    }

    // ------------------------------------------------------------------ tips, street reports

    @Test
    public void myNewsTipsListTheirTitles() throws Exception {
        signIn();
        BurstListActivity bursts = start(BurstListActivity.class, routed("/me/burstActivity"));

        List<String> shown = texts(bursts.getWindow().getDecorView());
        // My tips list shows each tip's title from the server.
        assertTrue(shown.toString(), shown.contains("路口积水严重"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen: 我要爆料 under four tips
    public void aNewsTipSentFromTheTipsListShowsInTheList() throws Exception {
        signIn();
        // Two tips are posted directly, so the list holds four, enough to test the button's place
        // on a phone's screen.
        for (String title : new String[] {"路灯不亮", "井盖松动"}) { // with the two of the data file, four
            post("burstapi/api/burst/saveBurstInfo", "userId", "1", "title", title, "content", title);
        }
        BurstListActivity bursts = start(BurstListActivity.class, routed("/me/burstActivity"));
        // The 我要爆料 button must still be reachable by scrolling below the four tips.
        assertTrue("我要爆料 shows under the tips", onScreenAfterScroll(bursts.rightTv));
        tapText(bursts.getWindow().getDecorView(), "我要爆料");
        org.robolectric.shadows.ShadowActivity.IntentForResult asked =
                Shadows.shadowOf(bursts).getNextStartedActivityForResult();
        // The form is started from the intent the list asked a result for, so its result can be
        // handed back below.
        BurstSubmitActivity form = start(BurstSubmitActivity.class, asked.intent);
        form.titleEdit.setText("小区停水");
        form.contentEdit.setText("幸福小区今天全天停水，没有通知。");
        form.phoneEdit.setText("13800000001");
        java.io.File picture = java.io.File.createTempFile("tip", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[1024]);
        java.util.ArrayList<com.dravator.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(new com.dravator.luck.picture.lib.entity.LocalMedia(picture.getPath(), 1, "image/jpeg"));
        // The picture is given to the form as the picker's result, without running the picker.
        form.onActivityResult(188, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(com.dravator.luck.picture.lib.PictureSelector.EXTRA_RESULT_SELECTION, picked));
        form.submitButton.performClick();
        idle(60);

        assertTrue("the form closes once the tip is sent", form.isFinishing());
        // The form's result code is handed to the list as the answer to its request, which makes
        // the list reload.
        Shadows.shadowOf(bursts).receiveResult(asked.intent, Shadows.shadowOf(form).getResultCode(), null);
        idle(60);
        assertTrue(texts(bursts.getWindow().getDecorView()).toString(),
                texts(bursts.getWindow().getDecorView()).contains("小区停水"));

        // The newest tip heads the server's list, so index 0 is the one just sent.
        String id = post("burstapi/api/burst/getUserBurstList", "userId", "1").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        BurstDetailActivity detail = start(BurstDetailActivity.class, routed("/me/BurstDetailActivity").putExtra("burstId", id));
        com.dravator.basic.me.fragment.BurstDetailFragment tip =
                (com.dravator.basic.me.fragment.BurstDetailFragment) detail.getSupportFragmentManager().getFragments().get(0);
        assertEquals("待处理", tip.tvStatus.getText().toString());
        assertEquals("the picture sent with it", 1, tip.imageList.size());
        // The detail's picture is fetched by its address and must match the bytes written, byte
        // for byte.
        try (InputStream in = new URL(tip.imageList.get(0).getPath()).openStream()) {
            assertArrayEquals(java.nio.file.Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aNewsTipsDetailShowsItsText() throws Exception {
        signIn();
        Intent intent = routed("/me/BurstDetailActivity").putExtra("burstId", "2301");
        BurstDetailActivity detail = start(BurstDetailActivity.class, intent);

        assertTrue(texts(detail.getWindow().getDecorView()).toString(),
                texts(detail.getWindow().getDecorView()).contains("人民路与中山路路口积水严重，车辆难以通行。"));
    }

    @Test
    public void streetReportsListEveryonesAndMyReportsOnlyMine() throws Exception {
        signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The report list fragment is built by route and hosted in a bare activity, as the other
        // fragment tests do.
        Fragment reports = (Fragment) ARouter.getInstance().build("/me/videoListFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, reports).commitNow();
        idle(80);
        List<String> shown = texts(reports.getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("占道经营影响通行", "井盖缺失")));

        reports.getView().findViewById(R.id.iv_my_lighthouse).performClick();
        // The my-reports tap starts MyShotListActivity, opened through
        // MediaAccountsTest.startNext.
        Activity mine = MediaAccountsTest.startNext(host, com.dravator.basic.me.shot.MyShotListActivity.class);
        List<String> myReports = texts(mine.getWindow().getDecorView());
        assertTrue(myReports.toString(), myReports.containsAll(List.of("占道经营影响通行", "路灯不亮")));
        // My list must leave out the report filed by another user.
        assertFalse("another user's report: " + myReports, myReports.contains("井盖缺失"));

        // a report's detail lists its own comments only: none of the news comments, then the one made on it
        for (String comment : new String[] {null, "井盖已经补上了"}) {
            if (comment != null) {
                post("brainapi/shot/comment/add", "userId", "2", "shootId", "2602", "content", comment);
            }
            Activity detail = start(com.dravator.basic.me.shot.ShotDetailsActivity.class, routed("/me/ShotDetailActivity").putExtra("SHOT_ID", "2602"));
            com.dravator.basic.me.shot.ShotDetailsFragment report = (com.dravator.basic.me.shot.ShotDetailsFragment)
                    ((FragmentActivity) detail).getSupportFragmentManager().getFragments().get(0);
            assertEquals(comment == null ? 0 : 1, report.commentAdapter.getItemCount());
            // The cast takes the first row as a CommentBean; the check is skipped when no comment
            // is expected.
            assertTrue(comment == null || comment.equals(((com.dravator.basic.dao.model.response.news.CommentBean) report.commentAdapter.getDataList().get(0)).getContent()));
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen: the back button stands under my reports
    public void myStreetReportsPastTheScreenKeepTheBackButton() throws Exception {
        signIn();
        // Four reports are posted directly, so six rows stand over the back button.
        for (int i = 1; i <= 4; i++) { // with the two of the stand-in, six rows: more than the screen holds
            post("brainapi/shot/submit", "userId", "1", "title", "第" + i + "处路面坑洼", "content", "路面坑洼。");
        }
        com.dravator.basic.me.shot.MyShotListActivity mine = start(com.dravator.basic.me.shot.MyShotListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.dravator.basic.me.shot.MyShotListActivity.class));
        // getGlobalVisibleRect returns true only when part of the button is visible on screen.
        assertTrue("the back button shows", mine.leftBtn.getGlobalVisibleRect(new android.graphics.Rect()));
        mine.leftBtn.performClick();
        assertTrue(mine.isFinishing());
    }

    @Test
    public void aStreetReportSentWithAPictureIsPendingWithItsNumberAndPicture() throws Exception {
        signIn();
        com.dravator.basic.me.shot.CreateShotActivity form = start(com.dravator.basic.me.shot.CreateShotActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.dravator.basic.me.shot.CreateShotActivity.class));
        form.etTitle.setText("人行道砖块松动");
        form.etContent.setText("中山路人行道多处砖块松动。");
        // A video is picked first; the later picture result must replace it, so the report is
        // filed with the picture only.
        java.io.File video = java.io.File.createTempFile("report", ".mp4"); // picked first, then the picture instead
        java.nio.file.Files.write(video.toPath(), new byte[4096]);
        form.onActivityResult(188, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                com.dravator.luck.picture.lib.PictureSelector.EXTRA_RESULT_SELECTION, new java.util.ArrayList<>(List.of(new com.dravator.luck.picture.lib.entity.LocalMedia(
                        video.getPath(), com.dravator.luck.picture.lib.config.PictureMimeType.ofVideo(), "video/mp4")))));
        java.io.File picture = java.io.File.createTempFile("report", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[1024]);
        java.util.ArrayList<com.dravator.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(new com.dravator.luck.picture.lib.entity.LocalMedia(picture.getPath(), 1, "image/jpeg"));
        form.onActivityResult(188, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(com.dravator.luck.picture.lib.PictureSelector.EXTRA_RESULT_SELECTION, picked));
        // subBurst is called directly, with null for the view the click would pass.
        form.subBurst(null);
        idle(60);
        assertTrue("the form closes once the report is sent", form.isFinishing());

        // The newest report heads my list, so index 0 gives its id.
        String id = post("brainapi/shot/myList", "userId", "1").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        Activity detail = start(com.dravator.basic.me.shot.ShotDetailsActivity.class, routed("/me/ShotDetailActivity").putExtra("SHOT_ID", id));
        com.dravator.basic.me.shot.ShotDetailsFragment report = (com.dravator.basic.me.shot.ShotDetailsFragment)
                ((FragmentActivity) detail).getSupportFragmentManager().getFragments().get(0);
        assertEquals("待处理", report.tvStatus.getText().toString());
        // The number shown is the 编号S prefix followed by the report's id.
        assertEquals("编号S" + id, report.tvNumber.getText().toString());
        assertEquals("the picture sent with it", 1, report.imageList.size());
        try (InputStream in = new URL(report.imageList.get(0).getPath()).openStream()) {
            assertArrayEquals(java.nio.file.Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen: the report's picture and opinion above its comments
    public void aHandledStreetReportsCommentsAreReadAndWrittenOnAPhonesScreen() throws Exception {
        signIn();
        // A comment by user "2" is added first, so the report opens with comments under its
        // picture and opinion.
        post("brainapi/shot/comment/add", "userId", "2", "shootId", "2602", "content", "井盖已经补上了");
        com.dravator.basic.me.shot.ShotDetailsFragment report = openReport("2602");
        int[] at = new int[2];
        report.tvSend.getLocationOnScreen(at);
        // The send bar's bottom edge must lie within the window's height, so it is reachable on a
        // phone's screen.
        assertTrue("the comment bar at y=" + at[1], report.tvSend.getHeight() > 0
                && at[1] + report.tvSend.getHeight() <= report.getActivity().getWindow().getDecorView().getHeight());
        report.tvSend.performClick();
        com.dravator.basic.core.widget.CommentDialog input =
                (com.dravator.basic.core.widget.CommentDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        input.editText.setText("感谢及时处理");
        tapText(input.getWindow().getDecorView(), report.getString(com.dravator.basic.core.R.string.comment_send));
        idle(40);
        // The report is reopened, so both comments must come from the server, not from the screen
        // that sent one.
        List<String> shown = texts(openReport("2602").getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("井盖已经补上了", "感谢及时处理")));
    }

    @Test
    public void aReportsDetailShowsAllOfItsTwelvePictures() {
        // Twelve empty picture entries are enough, since only the number of cells is checked.
        List<com.dravator.basic.dao.model.response.shot.ImageInfo> pictures = new java.util.ArrayList<>();
        for (int i = 0; i < 12; i++) {
            pictures.add(new com.dravator.basic.dao.model.response.shot.ImageInfo());
        }
        com.dravator.basic.core.widget.NineGridView grid = new com.dravator.basic.core.widget.NineGridView(RuntimeEnvironment.getApplication());
        grid.setAdapter(new com.dravator.basic.core.widget.NineGridView.Adapter(RuntimeEnvironment.getApplication(), pictures) {
        });
        // In detailed mode the grid must lay out all twelve pictures as children.
        grid.setDetailed(true);
        assertEquals(12, grid.getChildCount());
    }

    @Test
    public void aStreetReportSentWithAVideoPlaysItsVideo() throws Exception {
        signIn();
        java.io.File video = java.io.File.createTempFile("report", ".mp4");
        java.nio.file.Files.write(video.toPath(), new byte[4096]);
        // The report is filed with an empty location and a video, then opened by the id filing
        // returns.
        com.dravator.basic.me.shot.ShotDetailsFragment report = openReport(fileReport("", new com.dravator.luck.picture.lib.entity.LocalMedia(
                video.getPath(), com.dravator.luck.picture.lib.config.PictureMimeType.ofVideo(), "video/mp4")));
        assertEquals(View.VISIBLE, report.videoplayer.getVisibility());
        // A video report shows its player and no pictures.
        assertTrue("shown as pictures: " + report.imageList.size(), report.imageList.isEmpty());
    }

    @Test
    public void aStreetReportShowsTheLocationTypedForIt() throws Exception {
        signIn();
        com.dravator.basic.me.shot.ShotDetailsFragment report = openReport(fileReport("中山路与人民路交叉口", null));
        // The typed location must appear in the report's detail.
        assertTrue(texts(report.getView()).toString(), texts(report.getView()).contains("中山路与人民路交叉口"));
    }

    @Test
    public void deletingAPictureFromAFullReportGridTellsTheListItsAddCellIsBack() throws Exception {
        com.dravator.basic.me.shot.CreateShotActivity form = start(com.dravator.basic.me.shot.CreateShotActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.dravator.basic.me.shot.CreateShotActivity.class));
        java.util.ArrayList<com.dravator.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        // MAX_PICTURE_COUNT pictures fill the grid to its limit; their paths are never read, so no
        // files are needed.
        for (int i = 0; i < com.dravator.basic.me.shot.CreateShotActivity.MAX_PICTURE_COUNT; i++) {
            picked.add(new com.dravator.luck.picture.lib.entity.LocalMedia("/sdcard/report" + i + ".jpg", 1, "image/jpeg"));
        }
        form.onActivityResult(188, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(com.dravator.luck.picture.lib.PictureSelector.EXTRA_RESULT_SELECTION, picked));
        idle(2);
        // cellsTold is called on the adapter right after filling, before the delete.
        int[] cells = cellsTold(form.photoAdapter);

        ((news.reporter.ShotPhotoAdapter.PhotoHolder) form.recyclerView.findViewHolderForAdapterPosition(0)).delete.performClick();
        // After deleting the first picture, cells[0] must equal the adapter's item count.
        assertEquals(form.photoAdapter.getItemCount(), cells[0]);
    }

    /** Files a street report from the form, with the location typed and the media picked (or none), and gives its id among my reports. */
    private String fileReport(String location, com.dravator.luck.picture.lib.entity.LocalMedia media) throws Exception {
        // Each call opens a new form, types the fixed title and content, sets the location field
        // directly and files the report.
        com.dravator.basic.me.shot.CreateShotActivity form = start(com.dravator.basic.me.shot.CreateShotActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.dravator.basic.me.shot.CreateShotActivity.class));
        form.etTitle.setText("人行道砖块松动");
        form.etContent.setText("中山路人行道多处砖块松动。");
        form.tvLocation.setText(location);
        // With media null no picker result is given, so the report carries no picture or video.
        if (media != null) {
            form.onActivityResult(188, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                    com.dravator.luck.picture.lib.PictureSelector.EXTRA_RESULT_SELECTION, new java.util.ArrayList<>(List.of(media))));
        }
        form.subBurst(null);
        idle(60);
        // The newest report heads the server's list of my reports, so index 0 is the one just
        // filed.
        return post("brainapi/shot/myList", "userId", "1").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** The detail of the report id, opened by its route as the report lists open it. */
    private com.dravator.basic.me.shot.ShotDetailsFragment openReport(String id) throws Exception {
        Activity detail = start(com.dravator.basic.me.shot.ShotDetailsActivity.class, routed("/me/ShotDetailActivity").putExtra("SHOT_ID", id));
        // The detail screen's first fragment is the report's fragment.
        return (com.dravator.basic.me.shot.ShotDetailsFragment) ((FragmentActivity) detail).getSupportFragmentManager().getFragments().get(0);
    }

    // ------------------------------------------------------------------ the HZ me page's customer service

    @Test
    public void theHzMePagesCustomerServiceOpensTheServicePageForTheUser() throws Exception {
        UserInfoBean user = signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The HZ style me page is built by route and hosted in a bare activity.
        Fragment me = (Fragment) ARouter.getInstance().build("/me/meStyleHZFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        idle(40);
        // The service entry's label is read from its TextView before the tap.
        assertEquals("官方客服", ((android.widget.TextView) me.getView().findViewById(R.id.tv_servicer)).getText().toString());
        me.getView().findViewById(R.id.tv_servicer).performClick();
        idle(10);
        com.dravator.basic.dao.model.others.WebBean page = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getParcelableExtra("web_bean");
        // The tap starts the web screen with the service page address in its web_bean extra.
        assertTrue(page.getUrl(), page.getUrl().startsWith(server.url() + "h5/service?"));
        try (InputStream in = new URL(page.getUrl()).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The served page must carry the service title and the signed-in user's phone number.
            assertTrue(html, html.contains("<title>官方客服</title>") && html.contains(user.getPhone()));
        }
    }
}
