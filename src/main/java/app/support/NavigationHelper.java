/*
 * The app's central router. Every screen change that is not a plain ARouter call goes through
 * here: open a route with or without extras (optionally for a result), build a route's fragment,
 * open a news item on the screen its content type needs (article, topic, vote/sign-up/survey,
 * audio, media-account article, web link), open a channel, a media account, comments, live
 * rooms, short-video lists, the search screen or a main tab, and the login gates (open the login
 * screen, run something once the user has logged in, open phone binding). Routes that the tree
 * registers are used by their paths; the detail screens that have no route in the tree yet use
 * the paths in the ROUTE_* constants below. The login screen has no route and is opened by its
 * class name.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivityKt;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.client.ClientUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.user.UserManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lj.AppFlavorConfig;
import support.CacheHolder;

/**
 * Turns screen requests into ARouter postcards or plain intents. Most public methods are aliases
 * that forward to a few workers (navigate, route, openNewsDetail, openWebPage, openComments,
 * openLive and startLogin), which fill a Bundle and call ARouter's
 * build(path).with(extras).navigation(...). The only static field that changes is lastClickTime,
 * which isFastClick reads and writes. Results return in one of two ways: through
 * navigation(activity, requestCode) to the caller's onActivityResult, or through startForResult,
 * whose headless ResultFragment starts the intent, passes the ActivityResult to a ResultCallback
 * and then removes itself. The login gates ask UserManager for a user before the login screen
 * opens and ask again after it closes.
 */
public final class NavigationHelper {

    private static final String TAG = "NavigationHelper";

    /** Screens that the tree references but does not route yet. */
    public static final String ROUTE_NEWS_DETAIL = "/news/NewsDetailActivity";
    public static final String ROUTE_MEDIA_NEWS_DETAIL = "/subscribe/MediaNewsDetailActivity";
    public static final String ROUTE_MEDIA_VIDEO_DETAIL = "/subscribe/MediaVideoDetailActivity";
    public static final String ROUTE_NEWS_COMMENT = "/news/NewsCommentActivity";
    public static final String ROUTE_LIVE_DETAIL = "/news/LiveActivity";
    /** A media account's show-live (type 18): on air (castState 3, 4) and its playback. */
    public static final String ROUTE_SHOW_LIVE = "/gift/AlLiveDetailActivity";
    /**
     * openNewsDetail picks this screen for a type-18 item whose media bean has a castState other
     * than 3 or 4.
     */
    public static final String ROUTE_SHOW_LIVE_PLAYBACK = "/gift/AlLivePlayBackActivity";
    public static final String ROUTE_SHORT_VIDEO_DETAIL = "/main/ShortVideoDetailActivity";
    public static final String ROUTE_SHORT_VIDEO_LIST = "/main/ShortVideoListActivity";

    /**
     * onLogout, openMainTabs and openDefaultPage open this route with CLEAR_TOP | SINGLE_TOP, so
     * an existing main screen comes forward instead of a second one being stacked on top.
     */
    public static final String ROUTE_MAIN = "/main/main";
    /**
     * Target of every openWebPage call; the page and its kind travel as a WebBean under the
     * web_bean extra.
     */
    public static final String ROUTE_WEB = "/main/url";
    public static final String ROUTE_CHANNEL = "/main/NewsActivity";
    public static final String ROUTE_SEARCH = "/main/searchActivity";
    public static final String ROUTE_SELECT_CHANNEL = "/main/selectChannelActivity";
    public static final String ROUTE_MEDIA_DETAIL = "/subscribe/MediaDetailActivity";
    public static final String ROUTE_MEDIA_COMMENTS = "/subscribe/MCommentsActivity";
    public static final String ROUTE_MEDIA_CHILD_COMMENTS = "/subscribe/MCommentsDetailActivity";
    public static final String ROUTE_AUDIO_DETAIL = "/news/AudioDetail";
    public static final String ROUTE_TOPIC_DETAIL = "/news/TopicDetailActivity";
    public static final String ROUTE_VOTE_DETAIL = "/news/voteDetail";
    public static final String ROUTE_BIND_PHONE = "/me/bindPhone";
    public static final String ROUTE_SCORE_DETAIL = "/me/activity/IntegralDetailActivity";
    public static final String ROUTE_SERVICE_LIST = "/main/activity/ServiceActivity";

    /** The login screen has no route; it is started by class name. */
    public static final String LOGIN_ACTIVITY = "com.dravator.basic.me.activity.jxlogin.JxLoginActivity";

    /** Request code of the comment screens; they answer with result code 10002. */
    public static final int REQUEST_COMMENT = 10001;

    /**
     * The interval is compared against SystemClock.elapsedRealtime, so changing the wall clock
     * does not affect the debounce.
     */
    private static final long FAST_CLICK_INTERVAL = 800L;
    /**
     * Starts at 0, so the first check after boot reports a slow tap unless the device booted less
     * than 800 ms earlier. The field is shared by every caller and is read and written without
     * locking.
     */
    private static long lastClickTime;

    private NavigationHelper() {
    }

    // ------------------------------------------------------------------ plain routes

    public static void navigate(String path) {
        // Delegates with no extras, so this form has the same empty-path check and logging as the
        // Bundle form.
        navigate(path, (Bundle) null);
    }

    public static void navigate(String path, Bundle extras) {
        // An empty or null path is logged and dropped here and never reaches ARouter's build.
        if (TextUtils.isEmpty(path)) {
            Log.w(TAG, "navigate: empty path");
            return;
        }
        // navigation() with no context starts from ARouter's application context. For a fragment
        // route it returns the new fragment instead of starting anything, which getFragment relies
        // on.
        ARouter.getInstance().build(path).with(extras).navigation();
    }

    public static void navigate(String path, Context context, Bundle extras) {
        // Unlike the two-argument form, this overload returns on an empty path without logging.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Starting from the caller's context keeps the new screen in the caller's task when that
        // context is an Activity.
        ARouter.getInstance().build(path).with(extras).navigation(context);
    }

    /** Opens a route for a result; requestCode is delivered to the activity's onActivityResult. */
    public static void navigate(Activity activity, String path, Bundle extras, int requestCode) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        ARouter.getInstance().build(path).with(extras).navigation(activity, requestCode);
    }

    /** A recommended media account: opens its page. */
    public static void navigate(SubscribeBean bean) {
        // A null bean is ignored. The account id goes on with no source type, and openMediaDetail
        // then drops an empty id itself.
        if (bean != null) {
            openMediaDetail(bean.getId(), null);
        }
    }

    /**
     * From here down to openActivity, each method only forwards to a navigate overload, so all of
     * them share its empty-path check.
     */
    public static void navigateTo(String path) {
        navigate(path);
    }

    public static void navigateTo(String path, Bundle extras) {
        navigate(path, extras);
    }

    public static void navigateWithBundle(String path, Bundle extras) {
        navigate(path, extras);
    }

    public static void navigateFull(String path) {
        navigate(path);
    }

    public static void open(String path) {
        navigate(path);
    }

    public static void openRoute(String path) {
        navigate(path);
    }

    public static void startPage(String path) {
        navigate(path);
    }

    public static void startActivity(String path) {
        navigate(path);
    }

    public static void startActivityWithBundle(String path, Bundle extras) {
        navigate(path, extras);
    }

    public static void openActivity(String path, Bundle extras) {
        navigate(path, extras);
    }

    public static void openActivity(Activity activity, String path, Bundle extras, int requestCode) {
        navigate(activity, path, extras, requestCode);
    }

    /** Opens the route only for a logged-in user; otherwise the login screen. */
    public static void navigateAfterLogin(String path) {
        // Login is checked only at call time; a user who logs in on the login screen is not taken
        // on to path afterwards.
        if (UserManager.getInstance().hasUserId()) {
            navigate(path);
        } else {
            // A null context makes startLogin use the application context, so loginIntent adds
            // NEW_TASK.
            startLogin(null);
        }
    }

    /** The fragment registered under the route, with the given arguments. */
    public static Fragment getFragment(String path) {
        return getFragment(path, null);
    }

    public static Fragment getFragment(String path, Bundle arguments) {
        // ARouter returns the fragment instance, with the arguments applied, only for a fragment
        // route. For an activity route it starts the activity and returns null, and it also
        // returns null when nothing is routed, so the instanceof test separates these cases.
        Object target = ARouter.getInstance().build(path).with(arguments).navigation();
        if (target instanceof Fragment) {
            return (Fragment) target;
        }
        Log.w(TAG, "no fragment routed under " + path);
        // Callers must handle null; an unusable path never raises an exception here.
        return null;
    }

    public static Fragment createFragment(String path) {
        return getFragment(path);
    }

    /** The route's meta data, with the destination class resolved from the route tables. */
    public static RouteMeta getRouteMeta(String path) {
        return getRouteMeta(path, null);
    }

    public static RouteMeta getRouteMeta(String path, String group) {
        // With no group given, ARouter takes the group from the path's first segment. For example,
        // /main/url falls in group main.
        Postcard postcard = TextUtils.isEmpty(group)
                ? ARouter.getInstance().build(path)
                : ARouter.getInstance().build(path, group);
        // completion fills in the destination class, the route type and the extras from the
        // generated route tables. It throws NoRouteFoundException for an unknown path, and
        // getRouteMeta passes that exception on.
        LogisticsCenter.completion(postcard);
        // Postcard extends RouteMeta, so the completed postcard itself serves as the meta data.
        return postcard;
    }

    public static Class<?> getActivityClass(String path) {
        RouteMeta meta = getRouteMeta(path);
        // For a fragment route the destination is the fragment's class, so despite this method's
        // name the result is not always an activity.
        return meta.getDestination();
    }

    /** True when taps come less than 800 ms apart; the caller then ignores the tap. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: taps at 1000 ms and 1500 ms give 500 < 800, so the second returns true and
        // lastClickTime stays 1000. A tap at 1900 ms then gives 900, returns false and records
        // 1900.
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        // Only an accepted tap moves the timestamp, so a run of rapid taps stays blocked until 800
        // ms after the last accepted tap, not the last attempted one.
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    // ------------------------------------------------------------------ login

    private static Intent loginIntent(Context context) {
        Intent intent = new Intent();
        // The class is resolved by name in the calling context's own package, so no ARouter route
        // is needed. If the class is missing, the error appears only when the activity is started.
        intent.setClassName(context, LOGIN_ACTIVITY);
        intent.putExtras(new Bundle()); // the login screen hands its extras on to the next screen
        // Android refuses to start an activity from a non-Activity context, such as the
        // application, unless NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** Opens the login screen. A null context uses the application's. */
    public static void startLogin(Context context) {
        // Utils.getApp() supplies the Application, which is never an Activity, so this path always
        // gets NEW_TASK.
        Context ctx = context != null ? context : com.blankj.utilcode.util.Utils.getApp();
        // Catching RuntimeException covers ActivityNotFoundException, so a login class missing
        // from the build is logged instead of crashing the caller.
        try {
            ctx.startActivity(loginIntent(ctx));
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot open the login screen", e);
        }
    }

    /**
     * openLogin, toLogin, navigateToLogin, startLoginActivity and openPhoneLogin all forward
     * unchanged to startLogin and open the same screen.
     */
    public static void openLogin(Context context) {
        startLogin(context);
    }

    public static void toLogin(Context context) {
        startLogin(context);
    }

    public static void navigateToLogin(Context context) {
        startLogin(context);
    }

    public static void startLoginActivity(Context context) {
        startLogin(context);
    }

    public static void openPhoneLogin(Context context) {
        startLogin(context);
    }

    /** True for a logged-in user; otherwise opens the login screen and returns false. */
    public static boolean checkLogin() {
        if (UserManager.getInstance().hasUserId()) {
            return true;
        }
        // A caller that gets false has already had the login screen started, from the application
        // context.
        startLogin(null);
        return false;
    }

    /** Runs action now for a logged-in user, or after the login screen returns with a user. */
    public static void loginThen(BaseActivityKt activity, Function0<Unit> action) {
        if (UserManager.getInstance().hasUserId()) {
            // A logged-in user's action runs synchronously, before loginThen returns.
            action.invoke();
            return;
        }
        // The callback is stored before the launch, so it is in place when the result comes back.
        activity.setStartActivityBack(result -> {
            // The callback clears itself first, so a later result through the same activity does
            // not run action again.
            activity.setStartActivityBack(null);
            // The result code is ignored and login is judged by UserManager alone, so a screen
            // that returns RESULT_CANCELED after a successful login still runs action.
            if (UserManager.getInstance().hasUserId()) {
                action.invoke();
            }
            return Unit.INSTANCE;
        });
        // Passing the activity as context means loginIntent adds no NEW_TASK, which a result
        // launch needs in order to stay in this task.
        activity.getStartActivityLauncher().launch(loginIntent(activity));
    }

    public static void runAfterLogin(BaseActivityKt activity, Function0<Unit> action) {
        loginThen(activity, action);
    }

    /**
     * Opens the login screen from a fragment and reports how it ended: onSuccess when a user is
     * logged in afterwards, onCancel when the screen was left with "cancel", onFail otherwise.
     */
    public static void login(Fragment fragment, Runnable onSuccess, Runnable onCancel, Runnable onFail) {
        // The fragment must be attached, because requireContext throws IllegalStateException
        // otherwise. The result goes through a ResultFragment added to the fragment's activity.
        startForResult(fragment.getActivity(), loginIntent(fragment.requireContext()), result -> {
            // A logged-in user counts as success whatever the result code. Without a user,
            // RESULT_CANCELED picks onCancel, and any other code picks onFail; for example,
            // RESULT_OK with no user runs onFail.
            if (UserManager.getInstance().hasUserId()) {
                if (onSuccess != null) onSuccess.run();
            } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                if (onCancel != null) onCancel.run();
            } else if (onFail != null) {
                onFail.run();
            }
        });
    }

    /** Opens the login screen and runs then once a user is logged in (the phone binding follows). */
    public static void loginForBind(Fragment fragment, Runnable then) {
        // This has the same attachment precondition as login. then runs only when a user exists
        // after the screen closes, and cancel or failure is not reported at all.
        startForResult(fragment.getActivity(), loginIntent(fragment.requireContext()), result -> {
            if (UserManager.getInstance().hasUserId() && then != null) {
                then.run();
            }
        });
    }

    /**
     * showBindPhone and toBindPhone open the same binding route, and neither checks for a
     * logged-in user.
     */
    public static void showBindPhone() {
        navigate(ROUTE_BIND_PHONE);
    }

    public static void toBindPhone() {
        navigate(ROUTE_BIND_PHONE);
    }

    /** After logout: back to the main screen's first tab. */
    public static void onLogout(Activity activity) {
        Bundle extras = new Bundle();
        // Position 0 selects the first foot tab. With the flags below, an existing main screen
        // receives these extras instead of a new one being created.
        extras.putInt("first_navigation_position", 0);
        ARouter.getInstance().build(ROUTE_MAIN).with(extras)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(activity);
    }

    // ------------------------------------------------------------------ news items

    /** Opens a news item on the screen its content type needs. */
    public static void openNewsDetail(Context context, NewsItemBean item) {
        // Every public news overload ends in the six-argument form below, here with no view, audio
        // or channel.
        openNewsDetail(null, context, item, null, null, null);
    }

    public static void openNewsDetail(Context context, NewsItemBean item, AudioBean audio) {
        openNewsDetail(null, context, item, audio, null, null);
    }

    public static void openNewsDetail(Context context, String contentId, int contentType,
                                      int listPattern, String title) {
        // Only the id, type, list pattern and title are set, so routing depends on those and on
        // whatever the NewsItemBean constructor fills in. title may be null, as it is from
        // openAppBean.
        NewsItemBean item = new NewsItemBean(contentId, contentType);
        item.setListpattern(listPattern);
        item.setTitle(title);
        openNewsDetail(context, item);
    }

    public static void openNewsDetail(View view, Context context, NewsItemBean item, AudioBean audio,
                                      String channelId, String channelName) {
        if (item == null) {
            return;
        }
        // An explicit context takes precedence over the view's context. With both null, route
        // starts the screen from ARouter's application context.
        Context ctx = context != null ? context : view != null ? view.getContext() : null;
        int type = item.getContentType();
        String id = item.getId();
        // Explicit channel arguments take precedence; empty ones fall back to the item's own
        // channel, so callers may pass null.
        if (TextUtils.isEmpty(channelId)) channelId = item.getChannelId();
        if (TextUtils.isEmpty(channelName)) channelName = item.getChannelName();

        Bundle extras = new Bundle();
        // Every branch starts from these shared extras. The id is stored under both contentId and
        // id, so either key finds it.
        extras.putString("contentId", id);
        extras.putString("id", id);
        extras.putInt("contentType", type);
        extras.putInt("listpattern", item.getMListpattern());
        extras.putString("title", item.getTitle());
        extras.putString("channelId", channelId);
        extras.putString("channelName", channelName);

        // Branch order decides the screen: an audio item goes to the audio screen even if it is
        // also a topic, an activity or media content. isSubscribe is tested only after the checks
        // for types 7, 18, 26 and 27.
        if (item.isAudio()) {
            // Placeholders are made only when neither bean is present, and isSubscribe decides
            // which kind. A caller's audio bean is kept unchanged; fromType 1 is set only on a
            // bean made here.
            if (item.getArticleBean() == null && item.getMediaBean() == null) {
                // known by id only: the audio screen shows this part and fetches the detail (fromType 1)
                if (item.isSubscribe()) {
                    MediaBean media = new MediaBean();
                    media.setId(id);
                    media.setTitle(item.getTitle());
                    item.setMediaBean(media);
                } else {
                    NewsArticleBean article = new NewsArticleBean();
                    article.setId(id);
                    article.setTitle(item.getTitle());
                    item.setArticleBean(article);
                }
                if (audio == null) {
                    audio = new AudioBean();
                    audio.setFromType(1);
                }
            }
            // The item is passed with any placeholder bean it was just given.
            extras.putParcelable("newsItemBean", item);
            if (audio != null) {
                extras.putParcelable("audio_connect_type", audio);
            }
            route(ctx, ROUTE_AUDIO_DETAIL, extras);
        } else if (item.isTopic() || type == 16) { // 16: a media account's topic
            // The topic screen also gets the item's url, which may be null.
            extras.putString("url", item.getUrl());
            route(ctx, ROUTE_TOPIC_DETAIL, extras);
        } else if (item.isActivity()) {
            // Activity items pass their url under webUrl, not url.
            extras.putString("webUrl", item.getUrl());
            route(ctx, ROUTE_VOTE_DETAIL, extras);
        } else if (type == 18 && item.getMediaBean() != null) {
            extras.putParcelable("newsItemBean", item);
            int castState = item.getMediaBean().castState;
            // Example: castState 3 or 4 opens the live show; any other value, such as 0, opens its
            // playback.
            route(ctx, castState == 3 || castState == 4 ? ROUTE_SHOW_LIVE : ROUTE_SHOW_LIVE_PLAYBACK, extras);
        } else if (type == 7) { // a news live, known by its id: its room
            route(ctx, ROUTE_LIVE_DETAIL, extras);
        } else if (type == 26 || type == 27) { // a TV (26) or radio (27) programme: its channel's room
            // With no channel id from the caller or the item, the item's own id becomes the
            // channel id, replacing the channelId extra set above.
            extras.putString("channelId", TextUtils.isEmpty(channelId) ? id : channelId);
            if (item.getRadioTelevisionBean() != null) { // showing the programme watched
                extras.putString("programId", item.getRadioTelevisionBean().getProgramId());
            }
            // Both the RTFType extra and the flavour's path lookup use 1 for TV (26) and 2 for
            // radio (27).
            extras.putInt("RTFType", type == 26 ? 1 : 2);
            route(ctx, AppFlavorConfig.getProgramDetailPath(type == 26 ? 1 : 2), extras);
        } else if (item.isSubscribe()) {
            extras.putParcelable("newsItemBean", item);
            // isVideo splits media content between the video and article detail screens.
            route(ctx, item.isVideo() ? ROUTE_MEDIA_VIDEO_DETAIL : ROUTE_MEDIA_NEWS_DETAIL, extras);
        } else if (!item.isArticle() && isWebLink(item.getUrl())) {
            // Passing htmlTitle true and newTask false keeps the current task and takes the title
            // from the page.
            openWebPage(ctx, 4, item.getUrl(), null, true, false);
        } else {
            // Everything else, including articles that carry a url, opens the news detail screen
            // with the whole item.
            extras.putParcelable("newsItemBean", item);
            route(ctx, ROUTE_NEWS_DETAIL, extras);
        }
    }

    /**
     * From openNews down to openMediaNews, each method is an alias that reaches one of the
     * openNewsDetail forms with its arguments unchanged.
     */
    public static void openNews(Context context, NewsItemBean item) {
        openNewsDetail(context, item);
    }

    public static void openNews(Context context, NewsItemBean item, AudioBean audio,
                                String channelId, String channelName) {
        openNewsDetail(null, context, item, audio, channelId, channelName);
    }

    public static void openChannelNews(Context context, NewsItemBean item, AudioBean audio,
                                       String channelId, String channelName) {
        openNewsDetail(null, context, item, audio, channelId, channelName);
    }

    public static void openDetail(Context context, NewsItemBean item) {
        openNewsDetail(context, item);
    }

    public static void openItem(Context context, NewsItemBean item) {
        openNewsDetail(context, item);
    }

    public static void openNewsItem(Context context, NewsItemBean item, AudioBean audio) {
        openNewsDetail(context, item, audio);
    }

    public static void openNewsWithAudio(Context context, NewsItemBean item, AudioBean audio) {
        openNewsDetail(context, item, audio);
    }

    public static void navigateToNews(Context context, NewsItemBean item) {
        openNewsDetail(context, item);
    }

    public static void navigateWithAudio(View view, Context context, NewsItemBean item, AudioBean audio,
                                         String channelId, String channelName) {
        openNewsDetail(view, context, item, audio, channelId, channelName);
    }

    public static void openAudioNews(View view, Context context, NewsItemBean item, AudioBean audio,
                                     String channelId, String channelName) {
        openNewsDetail(view, context, item, audio, channelId, channelName);
    }

    public static void openContentDetail(Context context, String contentId, int contentType,
                                         int listPattern, String title) {
        openNewsDetail(context, contentId, contentType, listPattern, title);
    }

    public static void openMediaNews(Context context, String contentId, int contentType,
                                     int listPattern, String title) {
        openNewsDetail(context, contentId, contentType, listPattern, title);
    }

    /** A whole audio play list: handed over through the list cache, then the audio screen. */
    public static void openPlayList(List<?> playList, int position, boolean fromFloat) {
        Bundle extras = new Bundle();
        extras.putInt("position", position);
        extras.putBoolean("fromFloat", fromFloat);
        // The list is cached only when position lies inside it and the element there is a
        // NewsItemBean. Example: an empty list, or position 3 in a list of three, skips caching,
        // and the audio screen gets position and fromFloat alone.
        if (playList != null && position >= 0 && position < playList.size()
                && playList.get(position) instanceof NewsItemBean) {
            CacheHolder.instance.setList((List<NewsItemBean>) playList);
        }
        // This goes through navigate without a context, so the audio screen starts from ARouter's
        // application context.
        navigate(ROUTE_AUDIO_DETAIL, extras);
    }

    /** Opens a news item's comments (the media-account comment screen for media contents). */
    public static void toComment(Activity activity, NewsItemBean item) {
        // A null item opens nothing.
        if (item == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("contentId", item.getId());
        extras.putInt("contentType", item.getContentType());
        extras.putParcelable("newsItemBean", item);
        if (item.isSubscribe()) {
            // MCommentsActivity lists the comments of the content its comment_article names
            CommentActionBean action = new CommentActionBean();
            action.setId(item.getId());
            MediaBean media = item.getMediaBean();
            // Without a media bean the action carries only the id, so the comment flags and the
            // total keep the CommentActionBean defaults.
            if (media != null) {
                action.setMediaBean(media);
                action.setIsComment(media.getIsComment());
                action.setIsShield(media.getIsShield());
                action.setCommentTotal(media.getCommentCount());
            }
            extras.putParcelable("comment_article", action);
        }
        // Both routes get the same base extras, and only the media route also gets
        // comment_article. REQUEST_COMMENT comes back to activity's onActivityResult.
        navigate(activity, item.isSubscribe() ? ROUTE_MEDIA_COMMENTS : ROUTE_NEWS_COMMENT,
                extras, REQUEST_COMMENT);
    }

    /**
     * These three differ only in their route. commentAction is untyped and is stored only if it is
     * Parcelable.
     */
    public static void openNewsComment(Object commentAction, Activity activity, PageInfoBean pageInfo) {
        openComments(ROUTE_NEWS_COMMENT, commentAction, activity, pageInfo);
    }

    public static void openMediaComment(Object commentAction, Activity activity, PageInfoBean pageInfo) {
        openComments(ROUTE_MEDIA_COMMENTS, commentAction, activity, pageInfo);
    }

    public static void openChildComments(Object commentAction, Activity activity, PageInfoBean pageInfo) {
        openComments(ROUTE_MEDIA_CHILD_COMMENTS, commentAction, activity, pageInfo);
    }

    private static void openComments(String path, Object commentAction, Activity activity,
                                     PageInfoBean pageInfo) {
        Bundle extras = new Bundle();
        putParcelable(extras, "comment_article", commentAction);
        // pageInfo may be null; the Bundle then holds null under comment_pageinfo.
        extras.putParcelable("comment_pageinfo", pageInfo);
        navigate(activity, path, extras, REQUEST_COMMENT);
    }

    // ------------------------------------------------------------------ short videos

    public static void openShortVideoDetail(ArrayList<NewsItemBean> list, int position, String channelId,
                                            String channelName, boolean isLiked, int pageSize, int pageNum,
                                            int fromType, String cardId) {
        // The detail overloads share these keys. This one adds isLiked and cardId; the
        // channel-type overload adds channelType instead.
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("list", list);
        extras.putInt("position", position);
        extras.putString("channelId", channelId);
        extras.putString("channelName", channelName);
        extras.putBoolean("isLiked", isLiked);
        extras.putInt("pageSize", pageSize);
        extras.putInt("pageNum", pageNum);
        extras.putInt("fromType", fromType);
        extras.putString("cardId", cardId);
        navigate(ROUTE_SHORT_VIDEO_DETAIL, extras);
    }

    /** The same without a card id (a channel's own list). */
    public static void openShortVideoDetail(ArrayList<NewsItemBean> list, int position, String channelId,
                                            String channelName, boolean isLiked, int pageSize, int pageNum,
                                            int fromType) {
        // cardId is null here, but the key is still present in the Bundle with a null value.
        openShortVideoDetail(list, position, channelId, channelName, isLiked, pageSize, pageNum, fromType, null);
    }

    /** The same with the channel's type in place of the liked flag. */
    public static void openShortVideoDetail(ArrayList<NewsItemBean> list, int position, String channelId,
                                            String channelName, int channelType, int pageSize, int pageNum,
                                            int fromType) {
        Bundle extras = new Bundle();
        // This overload passes no isLiked and no cardId extra.
        extras.putInt("channelType", channelType);
        extras.putParcelableArrayList("list", list);
        extras.putInt("position", position);
        extras.putString("channelId", channelId);
        extras.putString("channelName", channelName);
        extras.putInt("pageSize", pageSize);
        extras.putInt("pageNum", pageNum);
        extras.putInt("fromType", fromType);
        navigate(ROUTE_SHORT_VIDEO_DETAIL, extras);
    }

    public static void openShortVideoList(ArrayList<NewsItemBean> list, int position, String channelId,
                                          String channelAlias) {
        Bundle extras = new Bundle();
        // The list screen gets channelAlias instead of channelName, and no paging extras.
        extras.putParcelableArrayList("list", list);
        extras.putInt("position", position);
        extras.putString("channelId", channelId);
        extras.putString("channelAlias", channelAlias);
        navigate(ROUTE_SHORT_VIDEO_LIST, extras);
    }

    // ------------------------------------------------------------------ live

    public static void openLiveNew(Context context, Object live) {
        // openLiveNew, openLiveDetail and startLiveDetail are aliases of openLive.
        openLive(context, live);
    }

    public static void openLiveDetail(Context context, Object live) {
        openLive(context, live);
    }

    public static void startLiveDetail(Context context, Object live) {
        openLive(context, live);
    }

    private static void openLive(Context context, Object live) {
        if (live == null) {
            return;
        }
        Bundle extras = new Bundle();
        // A Parcelable live object is passed whole. Any other object is only logged, and the room
        // still opens with whatever extras remain.
        putParcelable(extras, "liveNewBean", live);
        // Only a LiveNewBean also supplies contentId and liveState; other live types depend on the
        // liveNewBean extra alone.
        if (live instanceof com.dravator.basic.dao.model.response.news.LiveNewBean) {
            // the live room (LiveActivity) is injected with the live's id and state
            extras.putString("contentId", ((com.dravator.basic.dao.model.response.news.LiveNewBean) live).getId());
            extras.putInt("liveState", ((com.dravator.basic.dao.model.response.news.LiveNewBean) live).getLiveState());
        }
        route(context, ROUTE_LIVE_DETAIL, extras);
    }

    // ------------------------------------------------------------------ channels

    /** Opens a channel's news list. */
    public static void openChannel(Context context, ChannelBean channel) {
        if (channel == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putParcelable("channel", channel);
        extras.putString("channelId", channel.getId());
        // The alias goes under channelCode, the same key openChannelByAlias uses, so the channel
        // screen gets it from either entry.
        extras.putString("channelCode", channel.getAlias());
        extras.putString("channelName", channel.getName());
        route(context, ROUTE_CHANNEL, extras);
    }

    /** Opens a channel known only by its alias (code). */
    public static void openChannel(Context context, String alias) {
        // openChannel with a String, and openChannelByAlias, pass only the code; channelId and
        // channelName are absent.
        openChannelByAlias(context, alias);
    }

    public static void openChannelByAlias(Context context, String alias) {
        Bundle extras = new Bundle();
        extras.putString("channelCode", alias);
        route(context, ROUTE_CHANNEL, extras);
    }

    public static void navigateToChannel(Context context, ChannelBean channel) {
        // navigateToChannel and openTorvilix are aliases of openChannel with a ChannelBean.
        openChannel(context, channel);
    }

    public static void openTorvilix(Context context, ChannelBean channel) {
        openChannel(context, channel);
    }

    public static void openRelatedChannel(Context context, String channelId, String channelName) {
        // No channelCode is set here; the channel is given by its id and name.
        Bundle extras = new Bundle();
        extras.putString("channelId", channelId);
        extras.putString("channelName", channelName);
        route(context, ROUTE_CHANNEL, extras);
    }

    /** Opens channel management for a foot tab; page is the current channel page, counted from 1. */
    public static void openChannelChange(FootListBean foot, int page, boolean isFirstTab) {
        Bundle extras = new Bundle();
        if (foot != null) {
            extras.putString("channelId", foot.getChannelId());
            extras.putString("toolType", foot.getToolType());
        }
        // The page is counted from 1 but the index from 0. Example: page 1 gives selectIndex 0,
        // and page 0 would give -1.
        extras.putInt("selectIndex", page - 1);
        extras.putBoolean("isFirstTab", isFirstTab);
        navigate(ROUTE_SELECT_CHANNEL, extras);
    }

    // ------------------------------------------------------------------ search and tabs

    /** The home header's search: the news search. */
    public static void openSearch(Context context) {
        Bundle extras = new Bundle();
        // name() yields the enum constant's name, the same form that openMainTabs compares against
        // foot tool types.
        extras.putString("toolType", AppTheme.ToolType.news.name());
        route(context, ROUTE_SEARCH, extras);
    }

    public static void openSearch(FootListBean foot, int type, boolean isHomeNews, String searchKey) {
        // type, is_home_news and search_key are always set; toolType and channelId are set only
        // when a foot tab is given.
        Bundle extras = new Bundle();
        if (foot != null) {
            extras.putString("toolType", foot.getToolType());
            extras.putString("channelId", foot.getChannelId());
        }
        extras.putInt("type", type);
        extras.putBoolean("is_home_news", isHomeNews);
        extras.putString("search_key", searchKey);
        navigate(ROUTE_SEARCH, extras);
    }

    /** Switches the main screen to the first foot tab of the given kind. */
    public static void openMainTab(Context context, AppTheme.ToolType toolType) {
        openMainTabs(context, toolType);
    }

    public static void openMainTabs(Context context, AppTheme.ToolType... toolTypes) {
        // -1 means no tab has been found yet. The outer loop stops at the first foot tab that
        // matches any requested type, so foot order decides, not argument order. Example: foots
        // [news, service, me] with types (me, news) give index 0.
        int index = -1;
        AppTheme theme = AppThemeInstance.getInstance().getAppTheme();
        List<FootListBean> footList = theme != null ? theme.getFootList() : null;
        if (footList != null) {
            for (int i = 0; i < footList.size() && index < 0; i++) {
                for (AppTheme.ToolType type : toolTypes) {
                    // equalsIgnoreCase accepts any spelling case in the foot list, and a null tool
                    // type never matches.
                    if (type.name().equalsIgnoreCase(footList.get(i).getToolType())) {
                        index = i;
                        break;
                    }
                }
            }
        }
        // A missing theme, an empty foot list or no match leaves the index at -1, and nothing
        // opens.
        if (index < 0) {
            Log.w(TAG, "no foot tab for the requested tool type");
            return;
        }
        Bundle extras = new Bundle();
        extras.putInt("first_navigation_position", index);
        ARouter.getInstance().build(ROUTE_MAIN).with(extras)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(context);
    }

    /** Back to the main screen as it opens by default. */
    public static void openDefaultPage() {
        // No first_navigation_position extra is sent, so the main screen chooses its tab on its
        // own.
        ARouter.getInstance().build(ROUTE_MAIN)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    /** The site information page; openList opens its list view. */
    public static void openInfoPage(boolean openList) {
        String url = AppThemeInstance.getInstance().getSiteInfoUrl();
        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "no site information page configured");
            return;
        }
        if (openList) {
            // A url without a query gets ?openList=1 appended; a url that already has a query gets
            // &openList=1.
            url = url + (url.contains("?") ? "&" : "?") + "openList=1";
        }
        // A null context makes the web screen start from ARouter's application context.
        openWebPage(null, 4, url, null, true, false);
    }

    // ------------------------------------------------------------------ media accounts

    public static void openMediaDetail(String mediaId, String sourceType) {
        if (TextUtils.isEmpty(mediaId)) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("mediaId", mediaId);
        if (!TextUtils.isEmpty(sourceType)) {
            // sourceType arrives as text. A numeric string such as "2" becomes the int 2; anything
            // else leaves the key absent.
            try {
                extras.putInt("sourceType", Integer.parseInt(sourceType));
            } catch (NumberFormatException ignored) {
                // not a number: the screen keeps its default
            }
        }
        navigate(ROUTE_MEDIA_DETAIL, extras);
    }

    public static void openMediaDetail(MediaBean media) {
        if (media != null) {
            // mediaId is preferred, and the plain id is used when mediaId is empty.
            openMediaDetail(TextUtils.isEmpty(media.getMediaId()) ? media.getId() : media.getMediaId(), null);
        }
    }

    public static void openMediaDetail(SubscribeBean bean) {
        // The SubscribeBean and MediaBean variants down to toAvatar all forward to
        // navigate(SubscribeBean) or openMediaDetail(MediaBean).
        navigate(bean);
    }

    public static void openSubscribeDetail(SubscribeBean bean) {
        navigate(bean);
    }

    public static void openMedia(MediaBean media) {
        openMediaDetail(media);
    }

    public static void openMediaPage(MediaBean media) {
        openMediaDetail(media);
    }

    public static void openMediaPage(String mediaId, String sourceType) {
        openMediaDetail(mediaId, sourceType);
    }

    public static void toAvatar(MediaBean media) {
        openMediaDetail(media);
    }

    // ------------------------------------------------------------------ services, web, misc

    public static void openService(Context context, ServiceBean service) {
        // A service without a url opens nothing. Its name becomes the web bean's title, with type
        // 16 instead of 4.
        if (service == null || TextUtils.isEmpty(service.getUrl())) {
            return;
        }
        openWebPage(context, 16, service.getUrl(), null, true, false, service.getServicename());
    }

    public static void openServiceList(Context context) {
        // An empty Bundle is passed, so the screen gets no arguments from here.
        route(context, ROUTE_SERVICE_LIST, new Bundle());
    }

    public static void openScoreDetail(Context context) {
        route(context, ROUTE_SCORE_DETAIL, new Bundle());
    }

    /** Opens a page of the app's web screen. */
    public static void openWebPage(Context context, int type, String url, PageInfoBean pageInfo,
                                   boolean htmlTitle, boolean newTask) {
        // The public form passes an empty title into the WebBean.
        openWebPage(context, type, url, pageInfo, htmlTitle, newTask, "");
    }

    private static void openWebPage(Context context, int type, String url, PageInfoBean pageInfo,
                                    boolean htmlTitle, boolean newTask, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putParcelable("web_bean", new WebBean(type, title, url));
        // The htmlTitle flag goes under both getHtmlTitle and htmlTitle, so the web screen finds
        // it under either key.
        extras.putBoolean("getHtmlTitle", htmlTitle);
        extras.putBoolean("htmlTitle", htmlTitle);
        if (pageInfo != null) {
            extras.putParcelable("page_info", pageInfo);
        }
        Postcard postcard = ARouter.getInstance().build(ROUTE_WEB).with(extras);
        // NEW_TASK is added only when asked for. Otherwise, with an Activity context, the page
        // joins the caller's task.
        if (newTask) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        postcard.navigation(context);
    }

    /** Opens the URL in a new web screen. */
    public static void openWebInNewWindow(Context context, String url, PageInfoBean pageInfo) {
        openWebPage(context, 4, url, pageInfo, true, false);
    }

    /** A scheme link that names the app's content (OpenAppBean): opens that content, or a page of the app's own. */
    public static void openAppBean(Context context, com.dravator.basic.dao.model.others.OpenAppBean bean) {
        if (bean == null) {
            return;
        }
        // A media id takes precedence over a content id, which takes precedence over a url. A bean
        // with none of the three opens nothing.
        if (!TextUtils.isEmpty(bean.getMediaId())) {
            openMediaDetail(bean.getMediaId(), null);
        } else if (!TextUtils.isEmpty(bean.getId())) {
            int type = 0;
            try {
                // Example: content type "5" routes as type 5. A null or non-numeric value throws
                // NumberFormatException and leaves type at 0.
                type = Integer.parseInt(bean.getContentType());
            } catch (NumberFormatException ignored) {
                // no content type: opened as an article
            }
            openNewsDetail(context, bean.getId(), type, 0, null);
        } else if (ClientUtils.isAppUrl(bean.getUrl())) {
            openWebPage(context, 4, bean.getUrl(), null, true, false);
        }
    }

    /** A tapped push notification: opens the pushed content on the screen its type needs. */
    public static void openNotifyMessage(Context context, com.dravator.basic.dao.model.others.NotifyMessage message) {
        // Messages without an id are dropped. The list pattern is 0, and the title is the
        // message's own.
        if (message == null || TextUtils.isEmpty(message.getId())) {
            return;
        }
        openNewsDetail(context, message.getId(), message.getContentType(), 0, message.getTitle());
    }

    // ------------------------------------------------------------------ internals

    private static boolean isWebLink(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    private static void route(Context context, String path, Bundle extras) {
        Postcard postcard = ARouter.getInstance().build(path).with(extras);
        // With no context, navigation() lets ARouter start from its application context.
        if (context != null) {
            postcard.navigation(context);
        } else {
            postcard.navigation();
        }
    }

    private static void putParcelable(Bundle extras, String key, Object value) {
        // A null value is skipped silently. A value that is not Parcelable is logged with its
        // class name and left out of the Bundle.
        if (value instanceof Parcelable) {
            extras.putParcelable(key, (Parcelable) value);
        } else if (value != null) {
            Log.w(TAG, key + " is not Parcelable: " + value.getClass().getName());
        }
    }

    /** The result of an activity started through startForResult. */
    public interface ResultCallback {
        void onResult(ActivityResult result);
    }

    private static FragmentActivity findActivity(Context context) {
        // The loop peels ContextWrapper layers, such as a theme wrapper around an activity, until
        // it reaches a FragmentActivity. A plain Activity, the application or null gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Starts intent for a result from any moment of an activity's life: a headless fragment is
     * added, starts the intent and hands the result to callback, then removes itself.
     */
    public static void startForResult(Context context, Intent intent, ResultCallback callback) {
        FragmentActivity activity = findActivity(context);
        // Without a FragmentActivity the intent is started plainly with NEW_TASK, and callback is
        // never called. A null context starts nothing.
        if (activity == null) {
            Log.w(TAG, "no activity to start for a result; starting without one");
            if (context != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        ResultFragment fragment = new ResultFragment();
        // intent and callback are plain fields, not fragment arguments, so they are lost if the
        // system recreates the fragment; onCreate checks for that case.
        fragment.intent = intent;
        fragment.callback = callback;
        // commitAllowingStateLoss lets the add happen even after the state has been saved. Each
        // call adds its own fragment under the same tag, so overlapping calls keep separate
        // callbacks.
        fm.beginTransaction().add(fragment, ResultFragment.TAG).commitAllowingStateLoss();
    }

    /** Headless fragment of startForResult. */
    public static class ResultFragment extends Fragment {
        static final String TAG = "NavigationHelper.Result";
        /**
         * A fragment's request code must fit in the lower 16 bits, and this value does.
         */
        private static final int REQUEST = 0x4E48;
        Intent intent;
        ResultCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                // recreated without its caller: nothing to report to
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The fragment is attached by now, so the result is routed back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, REQUEST);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Any other request code is ignored and leaves the fragment in place.
            if (requestCode != REQUEST) {
                return;
            }
            if (callback != null) {
                // The code and data are wrapped in an androidx ActivityResult, so callers read
                // getResultCode and getData.
                callback.onResult(new ActivityResult(resultCode, data));
            }
            // The fragment removes itself after reporting, so each one delivers exactly one
            // result.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
