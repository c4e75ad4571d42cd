/*
 * ARouter route tables of the groups that have no hand-written table, the root table that
 * names every group and the providers table that names the service of each provider;
 * BaseApplication registers the root and the providers when the app starts (no APK to scan).
 * Written by tools/routes.py from the @Route classes in the build.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/**
 * Maps each group name to the class whose loadInto fills that group's routes. Because of this, a
 * group's RouteMeta entries are built only when one of its paths is first looked up.
 */
class `ARouter$$Root$$app` : IRouteRoot {
    /**
     * ARouter hands in its group index at init. With a null map the ?.apply body is skipped and no
     * group is registered, and putting the same name twice keeps only the last class.
     */
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        routes?.apply {
            // A key must equal the group that a path resolves to. ARouter takes the group from the
            // path's first segment unless the caller names one, so "/al/CoverEditActivity" is
            // looked up in the group registered here as "al".
            put("al", `ARouter$$Group$$al`::class.java)
            put("civilization", `ARouter$$Group$$civilization`::class.java)
            // The community table registers two different paths that both create the same fragment
            // class.
            put("community", `ARouter$$Group$$community`::class.java)
            put("core", `ARouter$$Group$$core`::class.java)
            put("gift", `ARouter$$Group$$gift`::class.java)
            // The main table holds forty-six routes, and all of its RouteMeta objects are built
            // together the first time any "/main/..." path is resolved.
            put("main", `ARouter$$Group$$main`::class.java)
            put("material", `ARouter$$Group$$material`::class.java)
            put("mc", `ARouter$$Group$$mc`::class.java)
            // The me table is the largest among the group tables here, with seventy routes of
            // activities and fragments under this one key.
            put("me", `ARouter$$Group$$me`::class.java)
            // "new" and "news" are separate keys: a path whose first segment is "new" never
            // reaches the news table, and the reverse holds too.
            put("new", `ARouter$$Group$$new`::class.java)
            put("news", `ARouter$$Group$$news`::class.java)
            put("politics", `ARouter$$Group$$politics`::class.java)
            put("priralor", `ARouter$$Group$$priralor`::class.java)
            put("qiyukf", `ARouter$$Group$$qiyukf`::class.java)
            // The rft table also holds fragments whose classes live in app.rft. Group membership
            // follows the path's first segment, not the package.
            put("rft", `ARouter$$Group$$rft`::class.java)
            // The rtc table holds the two provider routes that the providers table at the end
            // points back to through path and group "rtc".
            put("rtc", `ARouter$$Group$$rtc`::class.java)
            put("subscribe", `ARouter$$Group$$subscribe`::class.java)
            // The topics routes target classes in net.dravator.topics, a package tree apart from
            // com.dravator.basic, and are still found through this key.
            put("topics", `ARouter$$Group$$topics`::class.java)
        }
    }
}

/**
 * Holds one activity route. ARouter creates this class the first time a path in group al is looked
 * up, copies the entries into its shared route map and then drops the group from its index, so the
 * table is loaded once.
 */
class `ARouter$$Group$$al` : IRouteGroup {
    /**
     * The atlas is ARouter's path-to-meta map shared by all groups. A null atlas is left
     * untouched, and a path that is already present is overwritten.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?.apply {
            // Each RouteMeta.build call takes the type, target class, path, group, a
            // parameter-type map, a priority and extras. The map is null here, so no parameter
            // types are recorded. The priority is -1 and the extras are -2147483648, which is
            // Int.MIN_VALUE. Every entry in these tables passes these same last three values.
            put("/al/CoverEditActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.al.CoverEditActivity::class.java, "/al/CoverEditActivity", "al", null, -1, -2147483648))
        }
    }
}

/**
 * Holds six routes, three fragments and three activities, all in com.dravator.basic.civilization
 * subpackages.
 */
class `ARouter$$Group$$civilization` : IRouteGroup {
    /**
     * Keys are compared exactly, so the case of "Action" against "action" in these paths decides
     * which entry a caller reaches.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?.apply {
            // Navigating a FRAGMENT route creates a new instance of the class and returns it with
            // the postcard's extras as its arguments; no screen is started.
            put("/civilization/ActionDetailFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.civilization.fragment.ActionDetailFragment::class.java, "/civilization/ActionDetailFragment", "civilization", null, -1, -2147483648))
            put("/civilization/ActionShowDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.civilization.fragment.ActionShowDetailsFragment::class.java, "/civilization/ActionShowDetailsFragment", "civilization", null, -1, -2147483648))
            put("/civilization/BaseSubsDetailsFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.civilization.fragment.BaseSubsDetailsFragment::class.java, "/civilization/BaseSubsDetailsFragment", "civilization", null, -1, -2147483648))
            // Lookup uses only the key string. The target here is ActionDetailsActivity while the
            // path reads actionDetailActivity, so callers must keep the path exactly as written,
            // whatever the class is called.
            put("/civilization/actionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.civilization.activity.ActionDetailsActivity::class.java, "/civilization/actionDetailActivity", "civilization", null, -1, -2147483648))
            put("/civilization/actionShowDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.civilization.activity.ActionShowDetailsActivity::class.java, "/civilization/actionShowDetailActivity", "civilization", null, -1, -2147483648))
            // ARouter starts an ACTIVITY route's class with an Intent that carries the postcard's
            // extras, so values put on the postcard arrive in that Intent.
            put("/civilization/baseSubsDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.civilization.activity.BaseSubsDetailsActivity::class.java, "/civilization/baseSubsDetailsActivity", "civilization", null, -1, -2147483648))
        }
    }
}

/**
 * Registers two paths for one fragment class.
 */
class `ARouter$$Group$$community` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?.apply {
            // This search path and "/community/fragment/community" both build a CommunityFragment
            // from the same meta apart from the path, so the route itself gives the fragment
            // nothing to tell them apart.
            put("/community/fragment/CommunitySearchFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.community.fragment.CommunityFragment::class.java, "/community/fragment/CommunitySearchFragment", "community", null, -1, -2147483648))
            put("/community/fragment/community", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.community.fragment.CommunityFragment::class.java, "/community/fragment/community", "community", null, -1, -2147483648))
        }
    }
}

/**
 * Holds one activity route, whose class sits in com.dravator.basic.core.o2o.
 */
class `ARouter$$Group$$core` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?.apply {
            // The key includes the "activity" segment, so only the full
            // "/core/activity/O2OClientActivity" string matches, while the group is still "core"
            // from the first segment.
            put("/core/activity/O2OClientActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.core.o2o.O2OClientActivity::class.java, "/core/activity/O2OClientActivity", "core", null, -1, -2147483648))
        }
    }
}

/**
 * Holds two activities from com.dravator.basic.core.gift, registered under the gift key even
 * though their package is core.gift.
 */
class `ARouter$$Group$$gift` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?.apply {
            // Each of the two gift classes has one path of its own and no alias, so renaming
            // either path means updating every caller of it.
            put("/gift/AlLiveDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.core.gift.AlLiveDetailActivity::class.java, "/gift/AlLiveDetailActivity", "gift", null, -1, -2147483648))
            put("/gift/AlLivePlayBackActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.core.gift.AlLivePlayBackActivity::class.java, "/gift/AlLivePlayBackActivity", "gift", null, -1, -2147483648))
        }
    }
}

/**
 * Holds forty-six routes whose classes come from several packages: main.activity, main.fragment,
 * main.guide, main.shortvideo and app.torvilix.
 */
class `ARouter$$Group$$main` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?.apply {
            // This path creates ShortVideoChannelHomeActivity, the same class as
            // "/main/ShortVideoChannelHomeActivity", so a screen opened either way is the same
            // activity.
            put("/main/AlreadyPraiseVideoActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.main.activity.ShortVideoChannelHomeActivity::class.java, "/main/AlreadyPraiseVideoActivity", "main", null, -1, -2147483648))
            // The target is in package app.torvilix, outside com.dravator.basic, yet it belongs to
            // group main because of its path.
            put("/main/GovernmentServiceFragment", RouteMeta.build(RouteType.FRAGMENT, app.torvilix.GovernmentServiceFragment::class.java, "/main/GovernmentServiceFragment", "main", null, -1, -2147483648))
            // This search path opens LocalSearchActivity. The path text and the class name differ,
            // and callers depend only on the path.
            put("/main/GovernmentServiceSearchActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.main.activity.LocalSearchActivity::class.java, "/main/GovernmentServiceSearchActivity", "main", null, -1, -2147483648))
            put("/main/HotSearchActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.main.activity.HotSearchActivity::class.java, "/main/HotSearchActivity", "main", null, -1, -2147483648))
            put("/main/JobFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.JobFragment::class.java, "/main/JobFragment", "main", null, -1, -2147483648))
            put("/main/LJServiceListFragment", RouteMeta.build(RouteType.FRAGMENT, app.torvilix.LJServiceListFragment::class.java, "/main/LJServiceListFragment", "main", null, -1, -2147483648))
            put("/main/LabelNewsActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.main.activity.LabelNewsActivity::class.java, "/main/LabelNewsActivity", "main", null, -1, -2147483648))
            // "/main/LeaderFragment" yields LeaderParentFragment, while the list screens below
            // have their own paths and classes.
            put("/main/LeaderFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.LeaderParentFragment::class.java, "/main/LeaderFragment", "main", null, -1, -2147483648))
            put("/main/LeaderListActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.main.activity.LeaderListActivity::class.java, "/main/LeaderListActivity", "main", null, -1, -2147483648))
            put("/main/LeaderListNthhFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.LeaderListNthhFragment::class.java, "/main/LeaderListNthhFragment", "main", null, -1, -2147483648))
            put("/main/LinkChannelFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.LinkChannelFragment::class.java, "/main/LinkChannelFragment", "main", null, -1, -2147483648))
            put("/main/LiveReportActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.main.activity.LiveReportActivity::class.java, "/main/LiveReportActivity", "main", null, -1, -2147483648))
            put("/main/LivelihoodTrainFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.LivelihoodTrainFragment::class.java, "/main/LivelihoodTrainFragment", "main", null, -1, -2147483648))
            put("/main/LjWebViewFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.LjWebViewFragment::class.java, "/main/LjWebViewFragment", "main", null, -1, -2147483648))
            put("/main/MainCanKaoFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.MainCanKaoFragment::class.java, "/main/MainCanKaoFragment", "main", null, -1, -2147483648))
            put("/main/MainEerDuoSiFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.MainEerDuoSiFragment::class.java, "/main/MainEerDuoSiFragment", "main", null, -1, -2147483648))
            // "/main/MainFragment" is one of several main-page fragments here; the caller chooses
            // the variant by path, e.g. "/main/MainNTHFragment" builds MainNTHFragment instead.
            put("/main/MainFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.MainFragment::class.java, "/main/MainFragment", "main", null, -1, -2147483648))
            put("/main/MainJiaXiuFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.MainJiaXiuFragment::class.java, "/main/MainJiaXiuFragment", "main", null, -1, -2147483648))
            put("/main/MainNTHFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.MainNTHFragment::class.java, "/main/MainNTHFragment", "main", null, -1, -2147483648))
            put("/main/MainYiWuFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.MainYiWuFragment::class.java, "/main/MainYiWuFragment", "main", null, -1, -2147483648))
            // "/main/NewsActivity" and "/main/SubstationDetailActivity" both start NewsActivity,
            // and the route alone cannot tell which path was used.
            put("/main/NewsActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.main.activity.NewsActivity::class.java, "/main/NewsActivity", "main", null, -1, -2147483648))
            put("/main/NewsShortVideoFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.NewsShortVideoFragment::class.java, "/main/NewsShortVideoFragment", "main", null, -1, -2147483648))
            put("/main/ServiceContentFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.ServiceContentFragment::class.java, "/main/ServiceContentFragment", "main", null, -1, -2147483648))
            // This is the second path to ShortVideoChannelHomeActivity;
            // "/main/AlreadyPraiseVideoActivity" shares the class.
            put("/main/ShortVideoChannelHomeActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.main.activity.ShortVideoChannelHomeActivity::class.java, "/main/ShortVideoChannelHomeActivity", "main", null, -1, -2147483648))
            // ShortVideoDetailActivity is also the target of "/main/ShortVideoListActivity", two
            // entries further on.
            put("/main/ShortVideoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.main.activity.ShortVideoDetailActivity::class.java, "/main/ShortVideoDetailActivity", "main", null, -1, -2147483648))
            // The fullscreen and list short-video fragments come from main.shortvideo, a different
            // package from the main.fragment classes around them.
            put("/main/ShortVideoFullscreenFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.shortvideo.ShortVideoFullscreenFragment::class.java, "/main/ShortVideoFullscreenFragment", "main", null, -1, -2147483648))
            put("/main/ShortVideoListActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.main.activity.ShortVideoDetailActivity::class.java, "/main/ShortVideoListActivity", "main", null, -1, -2147483648))
            put("/main/ShortVideoListFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.shortvideo.ShortVideoListFragment::class.java, "/main/ShortVideoListFragment", "main", null, -1, -2147483648))
            put("/main/SjServiceFragment", RouteMeta.build(RouteType.FRAGMENT, app.torvilix.SjServiceFragment::class.java, "/main/SjServiceFragment", "main", null, -1, -2147483648))
            put("/main/SmallWishFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.SmallWishFragment::class.java, "/main/SmallWishFragment", "main", null, -1, -2147483648))
            put("/main/SmartCommunityFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.SmartCommunityFragment::class.java, "/main/SmartCommunityFragment", "main", null, -1, -2147483648))
            // The splash screen's class is in main.guide, as are the classes of
            // "/main/TbsReaderurl" and "/main/url".
            put("/main/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.main.guide.SplashActivity::class.java, "/main/SplashActivity", "main", null, -1, -2147483648))
            // This path starts NewsActivity, just as "/main/NewsActivity" does.
            put("/main/SubstationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.main.activity.NewsActivity::class.java, "/main/SubstationDetailActivity", "main", null, -1, -2147483648))
            put("/main/SubstationFragment", RouteMeta.build(RouteType.FRAGMENT, app.torvilix.SubstationFragment::class.java, "/main/SubstationFragment", "main", null, -1, -2147483648))
            // The key "/main/TbsReaderurl" is matched as written, lower-case "url" included.
            put("/main/TbsReaderurl", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.main.guide.TbsReaderActivity::class.java, "/main/TbsReaderurl", "main", null, -1, -2147483648))
            put("/main/UrlFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.UrlFragment::class.java, "/main/UrlFragment", "main", null, -1, -2147483648))
            put("/main/VerticalShortVideoFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.VerticalShortVideoFragment::class.java, "/main/VerticalShortVideoFragment", "main", null, -1, -2147483648))
            put("/main/activity/ServiceActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.main.activity.ServiceActivity::class.java, "/main/activity/ServiceActivity", "main", null, -1, -2147483648))
            // "/main/epaperActivity" starts ReadNewsActivity, and "/main/paperFragment" builds its
            // fragment form, ReadNewsFragment.
            put("/main/epaperActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.main.activity.ReadNewsActivity::class.java, "/main/epaperActivity", "main", null, -1, -2147483648))
            put("/main/fragment/ChildChannelFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.ChildChannelFragment::class.java, "/main/fragment/ChildChannelFragment", "main", null, -1, -2147483648))
            // "/main/main" starts MainActivity; here the second segment is not a class name.
            put("/main/main", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.main.activity.MainActivity::class.java, "/main/main", "main", null, -1, -2147483648))
            put("/main/paperFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.ReadNewsFragment::class.java, "/main/paperFragment", "main", null, -1, -2147483648))
            put("/main/searchActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.main.activity.SearchActivity::class.java, "/main/searchActivity", "main", null, -1, -2147483648))
            put("/main/selectChannelActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.main.activity.SelectChannelActivity::class.java, "/main/selectChannelActivity", "main", null, -1, -2147483648))
            put("/main/serviceListFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.main.fragment.ServiceListFragment::class.java, "/main/serviceListFragment", "main", null, -1, -2147483648))
            // The short path "/main/url" starts UrlActivity, which is distinct from
            // "/main/UrlFragment", the path that builds the fragment.
            put("/main/url", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.main.guide.UrlActivity::class.java, "/main/url", "main", null, -1, -2147483648))
        }
    }
}

/**
 * Holds seventy routes, mostly from com.dravator.basic.me.activity and me.fragment, with some from
 * me.shot, me.activity.account, me.activity.jxlogin and the package me.live.
 */
class `ARouter$$Group$$me` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?.apply {
            // Paths directly under "/me/" and paths under "/me/activity/" are different keys even
            // for similar names, e.g. "/me/LeaveMessageActivity" here and
            // "/me/activity/LeaveMessageFragment".
            put("/me/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.AboutUsActivity::class.java, "/me/AboutUsActivity", "me", null, -1, -2147483648))
            put("/me/AnswerActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.AnswerActivity::class.java, "/me/AnswerActivity", "me", null, -1, -2147483648))
            put("/me/BroadcastSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.BroadcastSettingActivity::class.java, "/me/BroadcastSettingActivity", "me", null, -1, -2147483648))
            put("/me/BurstDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.BurstDetailActivity::class.java, "/me/BurstDetailActivity", "me", null, -1, -2147483648))
            put("/me/BurstSubmitActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.BurstSubmitActivity::class.java, "/me/BurstSubmitActivity", "me", null, -1, -2147483648))
            put("/me/FeedBackActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.FeedBackActivity::class.java, "/me/FeedBackActivity", "me", null, -1, -2147483648))
            put("/me/FontSizeSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.FontSizeSettingActivity::class.java, "/me/FontSizeSettingActivity", "me", null, -1, -2147483648))
            put("/me/HistoryActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.HistoryActivity::class.java, "/me/HistoryActivity", "me", null, -1, -2147483648))
            // This fragment path has no "fragment" segment; the RouteType, not the path, makes it
            // a fragment route.
            put("/me/IntegralDaysTaskFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.me.fragment.IntegralDaysTaskFragment::class.java, "/me/IntegralDaysTaskFragment", "me", null, -1, -2147483648))
            put("/me/LeaveMessageActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.LeaveMessageActivity::class.java, "/me/LeaveMessageActivity", "me", null, -1, -2147483648))
            put("/me/ModifyInfoActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.ModifyInfoActivity::class.java, "/me/ModifyInfoActivity", "me", null, -1, -2147483648))
            put("/me/ModifyPwdActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.ModifyPwdActivity::class.java, "/me/ModifyPwdActivity", "me", null, -1, -2147483648))
            put("/me/MyCollectActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.MyCollectActivity::class.java, "/me/MyCollectActivity", "me", null, -1, -2147483648))
            put("/me/MyCommentActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.MyCommentActivity::class.java, "/me/MyCommentActivity", "me", null, -1, -2147483648))
            put("/me/MyEntryActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.MyEntryActivity::class.java, "/me/MyEntryActivity", "me", null, -1, -2147483648))
            // "/me/MyMsgActivity" starts PushListActivity, so the path and the class name differ.
            put("/me/MyMsgActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.PushListActivity::class.java, "/me/MyMsgActivity", "me", null, -1, -2147483648))
            put("/me/PromotionActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.PromotionActivity::class.java, "/me/PromotionActivity", "me", null, -1, -2147483648))
            put("/me/PushDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.PushDetailActivity::class.java, "/me/PushDetailActivity", "me", null, -1, -2147483648))
            put("/me/ReceivedCommentActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.ReceivedCommentActivity::class.java, "/me/ReceivedCommentActivity", "me", null, -1, -2147483648))
            put("/me/RegisterByPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.RegisterByPhoneActivity::class.java, "/me/RegisterByPhoneActivity", "me", null, -1, -2147483648))
            put("/me/ReporterLiveDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.ReporterLiveDetailActivity::class.java, "/me/ReporterLiveDetailActivity", "me", null, -1, -2147483648))
            put("/me/SetPassActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.SetPassActivity::class.java, "/me/SetPassActivity", "me", null, -1, -2147483648))
            // The target ShotDetailsActivity lives in me.shot, and its name has a trailing s that
            // the path lacks.
            put("/me/ShotDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.shot.ShotDetailsActivity::class.java, "/me/ShotDetailActivity", "me", null, -1, -2147483648))
            // Despite the "activity" segment, this route is a FRAGMENT, and navigating it returns
            // an AnswerFragment instance.
            put("/me/activity/AnswerFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.me.fragment.AnswerFragment::class.java, "/me/activity/AnswerFragment", "me", null, -1, -2147483648))
            put("/me/activity/BeansDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.BeansDetailActivity::class.java, "/me/activity/BeansDetailActivity", "me", null, -1, -2147483648))
            put("/me/activity/BindingCottageActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.BindingCottageActivity::class.java, "/me/activity/BindingCottageActivity", "me", null, -1, -2147483648))
            put("/me/activity/BindingStreetActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.BindingStreetActivity::class.java, "/me/activity/BindingStreetActivity", "me", null, -1, -2147483648))
            put("/me/activity/BurstDetailFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.me.fragment.BurstDetailFragment::class.java, "/me/activity/BurstDetailFragment", "me", null, -1, -2147483648))
            put("/me/activity/CollectionFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.me.fragment.CollectionFragment::class.java, "/me/activity/CollectionFragment", "me", null, -1, -2147483648))
            put("/me/activity/CollectionMediaFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.me.fragment.CollectionMediaFragment::class.java, "/me/activity/CollectionMediaFragment", "me", null, -1, -2147483648))
            put("/me/activity/ExaminationListFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.me.fragment.ExaminationListFragment::class.java, "/me/activity/ExaminationListFragment", "me", null, -1, -2147483648))
            put("/me/activity/IntegralDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.IntegralDetailActivity::class.java, "/me/activity/IntegralDetailActivity", "me", null, -1, -2147483648))
            put("/me/activity/IntegralFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.me.fragment.IntegralFragment::class.java, "/me/activity/IntegralFragment", "me", null, -1, -2147483648))
            put("/me/activity/IntegralRuleActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.IntegralRuleActivity::class.java, "/me/activity/IntegralRuleActivity", "me", null, -1, -2147483648))
            put("/me/activity/InviteCodeActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.InviteCodeActivity::class.java, "/me/activity/InviteCodeActivity", "me", null, -1, -2147483648))
            put("/me/activity/LeaveMessageFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.me.fragment.LeaveMessageFragment::class.java, "/me/activity/LeaveMessageFragment", "me", null, -1, -2147483648))
            put("/me/activity/LightHouseActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.LightHouseActivity::class.java, "/me/activity/LightHouseActivity", "me", null, -1, -2147483648))
            put("/me/activity/LiveAppointmentActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.LiveAppointmentActivity::class.java, "/me/activity/LiveAppointmentActivity", "me", null, -1, -2147483648))
            put("/me/activity/LiveNewAppointmentActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.LiveNewAppointmentActivity::class.java, "/me/activity/LiveNewAppointmentActivity", "me", null, -1, -2147483648))
            put("/me/activity/MediaCommentFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.me.fragment.MediaCommentFragment::class.java, "/me/activity/MediaCommentFragment", "me", null, -1, -2147483648))
            put("/me/activity/MyPrizeActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.MyPrizeActivity::class.java, "/me/activity/MyPrizeActivity", "me", null, -1, -2147483648))
            put("/me/activity/NewsCommentFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.me.fragment.NewsCommentFragment::class.java, "/me/activity/NewsCommentFragment", "me", null, -1, -2147483648))
            put("/me/activity/PunchTheClockActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.PunchTheClockActivity::class.java, "/me/activity/PunchTheClockActivity", "me", null, -1, -2147483648))
            put("/me/activity/ServicePoliticActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.ServicePoliticActivity::class.java, "/me/activity/ServicePoliticActivity", "me", null, -1, -2147483648))
            put("/me/activity/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.SettingActivity::class.java, "/me/activity/SettingActivity", "me", null, -1, -2147483648))
            put("/me/activity/SettingUserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.SettingUserInfoActivity::class.java, "/me/activity/SettingUserInfoActivity", "me", null, -1, -2147483648))
            put("/me/activity/StraitCircleCommentFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.me.fragment.StraitCircleCommentFragment::class.java, "/me/activity/StraitCircleCommentFragment", "me", null, -1, -2147483648))
            // The three-level paths under "/me/activity/account/" all point into
            // me.activity.account, and their group is still "me".
            put("/me/activity/account/AccountSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.account.AccountSettingActivity::class.java, "/me/activity/account/AccountSettingActivity", "me", null, -1, -2147483648))
            put("/me/activity/account/CashExpendListActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.account.CashExpendListActivity::class.java, "/me/activity/account/CashExpendListActivity", "me", null, -1, -2147483648))
            put("/me/activity/account/ConsumptionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.account.ConsumptionDetailActivity::class.java, "/me/activity/account/ConsumptionDetailActivity", "me", null, -1, -2147483648))
            put("/me/activity/account/DrawDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.account.DrawDetailActivity::class.java, "/me/activity/account/DrawDetailActivity", "me", null, -1, -2147483648))
            put("/me/activity/account/DrawListActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.account.DrawListActivity::class.java, "/me/activity/account/DrawListActivity", "me", null, -1, -2147483648))
            put("/me/activity/account/DrawSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.account.DrawSuccessActivity::class.java, "/me/activity/account/DrawSuccessActivity", "me", null, -1, -2147483648))
            put("/me/activity/account/DrawTypeActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.account.DrawTypeActivity::class.java, "/me/activity/account/DrawTypeActivity", "me", null, -1, -2147483648))
            put("/me/activity/account/GoldDetailListActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.account.GoldDetailListActivity::class.java, "/me/activity/account/GoldDetailListActivity", "me", null, -1, -2147483648))
            put("/me/activity/account/MyAccountActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.account.MyAccountActivity::class.java, "/me/activity/account/MyAccountActivity", "me", null, -1, -2147483648))
            put("/me/activity/account/PresentListActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.account.PresentListActivity::class.java, "/me/activity/account/PresentListActivity", "me", null, -1, -2147483648))
            put("/me/activity/account/RewardCashListActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.account.RewardCashListActivity::class.java, "/me/activity/account/RewardCashListActivity", "me", null, -1, -2147483648))
            put("/me/activity/account/RewardGoldListActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.account.RewardGoldListActivity::class.java, "/me/activity/account/RewardGoldListActivity", "me", null, -1, -2147483648))
            // "/me/bindPhone" starts BindOrModifyPhoneActivity, one class behind the bind path.
            put("/me/bindPhone", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.BindOrModifyPhoneActivity::class.java, "/me/bindPhone", "me", null, -1, -2147483648))
            // "/me/burstActivity" and "/me/burstFragment" give the burst list as a screen or as a
            // fragment to embed, through two separate classes.
            put("/me/burstActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.BurstListActivity::class.java, "/me/burstActivity", "me", null, -1, -2147483648))
            put("/me/burstFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.me.fragment.BurstListFragment::class.java, "/me/burstFragment", "me", null, -1, -2147483648))
            // Both appointment fragments come from package me.live, outside com.dravator.basic,
            // while the matching appointment activities are in me.activity.
            put("/me/fragment/LiveAppointmentFragment", RouteMeta.build(RouteType.FRAGMENT, me.live.LiveAppointmentFragment::class.java, "/me/fragment/LiveAppointmentFragment", "me", null, -1, -2147483648))
            put("/me/fragment/LiveNewAppointmentFragment", RouteMeta.build(RouteType.FRAGMENT, me.live.LiveNewAppointmentFragment::class.java, "/me/fragment/LiveNewAppointmentFragment", "me", null, -1, -2147483648))
            // "/me/loginByPhone" starts JxLoginActivity from me.activity.jxlogin.
            put("/me/loginByPhone", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.jxlogin.JxLoginActivity::class.java, "/me/loginByPhone", "me", null, -1, -2147483648))
            put("/me/meActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.me.activity.MeActivity::class.java, "/me/meActivity", "me", null, -1, -2147483648))
            // meFragment, meStyle2Fragment and meStyleHZFragment are three separate fragment
            // classes, and the caller picks one by path.
            put("/me/meFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.me.fragment.MeFragment::class.java, "/me/meFragment", "me", null, -1, -2147483648))
            put("/me/meStyle2Fragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.me.fragment.MeStyle2Fragment::class.java, "/me/meStyle2Fragment", "me", null, -1, -2147483648))
            put("/me/meStyleHZFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.me.fragment.MeStyleHZFragment::class.java, "/me/meStyleHZFragment", "me", null, -1, -2147483648))
            // This VideoListFragment is from me.shot. "/news/videoFragment" creates a different
            // class with the same simple name, and the qualified names keep the two apart.
            put("/me/videoListFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.me.shot.VideoListFragment::class.java, "/me/videoListFragment", "me", null, -1, -2147483648))
        }
    }
}

/**
 * Holds forty-five routes with targets in news.live, news.detail, news.fragment, news.activity,
 * news.Topic, news.video, app.news.fragment and one subscribe.activity class.
 */
class `ARouter$$Group$$news` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?.apply {
            // AdDetailActivity is in news.live together with the live screens, not in news.detail.
            put("/news/AdDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.live.AdDetailActivity::class.java, "/news/AdDetailActivity", "news", null, -1, -2147483648))
            // "/news/AudioDetail" has no Activity suffix, and the key is matched exactly as
            // written.
            put("/news/AudioDetail", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.detail.AudioDetailActivity::class.java, "/news/AudioDetail", "news", null, -1, -2147483648))
            put("/news/EntryDetailFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.news.fragment.EntryDetailFragment::class.java, "/news/EntryDetailFragment", "news", null, -1, -2147483648))
            put("/news/JiaXiuGuiYangHotDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.detail.JiaXiuGuiYangHotDetailActivity::class.java, "/news/JiaXiuGuiYangHotDetailActivity", "news", null, -1, -2147483648))
            put("/news/LiveActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.live.LiveActivity::class.java, "/news/LiveActivity", "news", null, -1, -2147483648))
            put("/news/LiveChatFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.news.live.LiveChatFragment::class.java, "/news/LiveChatFragment", "news", null, -1, -2147483648))
            // LiveNewSearchFragment is reached through this path and through "/news/liveFragment"
            // further down.
            put("/news/LiveNewSearchFragment", RouteMeta.build(RouteType.FRAGMENT, app.news.fragment.LiveNewSearchFragment::class.java, "/news/LiveNewSearchFragment", "news", null, -1, -2147483648))
            put("/news/LiveReportPictureActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.live.LiveReportPictureActivity::class.java, "/news/LiveReportPictureActivity", "news", null, -1, -2147483648))
            put("/news/LjLiveActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.live.LjLiveActivity::class.java, "/news/LjLiveActivity", "news", null, -1, -2147483648))
            // This path starts MCommentsActivity from the subscribe package, the same class as
            // "/subscribe/MCommentsActivity", so paths in two groups open one comments screen.
            put("/news/NewsCommentActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.MCommentsActivity::class.java, "/news/NewsCommentActivity", "news", null, -1, -2147483648))
            // The activity and fragment forms of the news detail are separate classes with
            // separate paths.
            put("/news/NewsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.detail.NewsDetailActivity::class.java, "/news/NewsDetailActivity", "news", null, -1, -2147483648))
            put("/news/NewsDetailFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.news.fragment.NewsDetailFragment::class.java, "/news/NewsDetailFragment", "news", null, -1, -2147483648))
            put("/news/NewsFlashActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.detail.NewsFlashActivity::class.java, "/news/NewsFlashActivity", "news", null, -1, -2147483648))
            put("/news/NewsFlashMoreActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.detail.NewsFlashMoreActivity::class.java, "/news/NewsFlashMoreActivity", "news", null, -1, -2147483648))
            put("/news/NonPublicFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.news.fragment.NonPublicFragment::class.java, "/news/NonPublicFragment", "news", null, -1, -2147483648))
            // The key and the class are both spelled "OherSitePayActivity", and callers must use
            // that spelling.
            put("/news/OherSitePayActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.detail.OherSitePayActivity::class.java, "/news/OherSitePayActivity", "news", null, -1, -2147483648))
            put("/news/PhotoDetailFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.news.fragment.PhotoDetailFragment::class.java, "/news/PhotoDetailFragment", "news", null, -1, -2147483648))
            put("/news/ShieldFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.news.fragment.ShieldFragment::class.java, "/news/ShieldFragment", "news", null, -1, -2147483648))
            put("/news/SurveyDetailFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.news.fragment.SurveyDetailFragment::class.java, "/news/SurveyDetailFragment", "news", null, -1, -2147483648))
            // TopicDetailWithChannel2Fragment is created for this path, for
            // "/news/TopicDetailWithChannel2Fragment" and for
            // "/news/TopicDetailWithChannelFragment"; the three entries differ only in their path.
            put("/news/TopicBChannelFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.news.fragment.TopicDetailWithChannel2Fragment::class.java, "/news/TopicBChannelFragment", "news", null, -1, -2147483648))
            // TopicBWithoutChannelFragment and TopicDetailWithoutChannelFragment are two different
            // classes, each with a single path.
            put("/news/TopicBWithoutChannelFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.news.fragment.TopicBWithoutChannelFragment::class.java, "/news/TopicBWithoutChannelFragment", "news", null, -1, -2147483648))
            put("/news/TopicDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.detail.TopicDetailActivity::class.java, "/news/TopicDetailActivity", "news", null, -1, -2147483648))
            put("/news/TopicDetailBActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.detail.TopicDetailBActivity::class.java, "/news/TopicDetailBActivity", "news", null, -1, -2147483648))
            put("/news/TopicDetailWithChannel2Fragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.news.fragment.TopicDetailWithChannel2Fragment::class.java, "/news/TopicDetailWithChannel2Fragment", "news", null, -1, -2147483648))
            put("/news/TopicDetailWithChannelFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.news.fragment.TopicDetailWithChannel2Fragment::class.java, "/news/TopicDetailWithChannelFragment", "news", null, -1, -2147483648))
            put("/news/TopicDetailWithoutChannelFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.news.fragment.TopicDetailWithoutChannelFragment::class.java, "/news/TopicDetailWithoutChannelFragment", "news", null, -1, -2147483648))
            // "/news/VRVideoActivity" starts VideoSingleActivity, the same class that
            // "/news/videoSingleDetail" starts.
            put("/news/VRVideoActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.detail.VideoSingleActivity::class.java, "/news/VRVideoActivity", "news", null, -1, -2147483648))
            put("/news/VoteDetailFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.news.fragment.VoteDetailFragment::class.java, "/news/VoteDetailFragment", "news", null, -1, -2147483648))
            put("/news/activity/LiveNewOnListActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.activity.LiveNewOnListActivity::class.java, "/news/activity/LiveNewOnListActivity", "news", null, -1, -2147483648))
            put("/news/activity/LiveNewPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.activity.LiveNewPreviewActivity::class.java, "/news/activity/LiveNewPreviewActivity", "news", null, -1, -2147483648))
            put("/news/changeChannel", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.activity.ChangeChannelActivity::class.java, "/news/changeChannel", "news", null, -1, -2147483648))
            // The fragments under "/news/fragment/" come from app.news.fragment, not from
            // com.dravator.basic.news.fragment.
            put("/news/fragment/FirstNewsFragment", RouteMeta.build(RouteType.FRAGMENT, app.news.fragment.FirstNewsFragment::class.java, "/news/fragment/FirstNewsFragment", "news", null, -1, -2147483648))
            put("/news/fragment/LabelNewsFragment", RouteMeta.build(RouteType.FRAGMENT, app.news.fragment.LabelNewsFragment::class.java, "/news/fragment/LabelNewsFragment", "news", null, -1, -2147483648))
            put("/news/fragment/LiveNewOnListFragment", RouteMeta.build(RouteType.FRAGMENT, app.news.fragment.LiveNewOnListFragment::class.java, "/news/fragment/LiveNewOnListFragment", "news", null, -1, -2147483648))
            put("/news/fragment/LiveOnListFragment", RouteMeta.build(RouteType.FRAGMENT, app.news.fragment.LiveOnListFragment::class.java, "/news/fragment/LiveOnListFragment", "news", null, -1, -2147483648))
            put("/news/fragment/NewsFragment", RouteMeta.build(RouteType.FRAGMENT, app.news.fragment.NewsFragment::class.java, "/news/fragment/NewsFragment", "news", null, -1, -2147483648))
            put("/news/fragment/liveNewFragment", RouteMeta.build(RouteType.FRAGMENT, app.news.fragment.LiveNewFragment::class.java, "/news/fragment/liveNewFragment", "news", null, -1, -2147483648))
            // This is the second path to LiveNewSearchFragment, beside
            // "/news/LiveNewSearchFragment".
            put("/news/liveFragment", RouteMeta.build(RouteType.FRAGMENT, app.news.fragment.LiveNewSearchFragment::class.java, "/news/liveFragment", "news", null, -1, -2147483648))
            put("/news/photoDetail", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.activity.PhotoDetailActivity::class.java, "/news/photoDetail", "news", null, -1, -2147483648))
            put("/news/topicChannelList", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.detail.TopicChannelListActivity::class.java, "/news/topicChannelList", "news", null, -1, -2147483648))
            put("/news/topicChannelListFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.news.fragment.TopicChannelListFragment::class.java, "/news/topicChannelListFragment", "news", null, -1, -2147483648))
            // The package segment here is "Topic" with a capital T, and the qualified name has to
            // match it exactly.
            put("/news/topicFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.news.Topic.TopicFragment::class.java, "/news/topicFragment", "news", null, -1, -2147483648))
            // This VideoListFragment is in news.video and is a different class from the me.shot
            // one of the same simple name.
            put("/news/videoFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.news.video.VideoListFragment::class.java, "/news/videoFragment", "news", null, -1, -2147483648))
            put("/news/videoSingleDetail", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.detail.VideoSingleActivity::class.java, "/news/videoSingleDetail", "news", null, -1, -2147483648))
            // "/news/voteDetail" starts the vote activity, while "/news/VoteDetailFragment" builds
            // the fragment form.
            put("/news/voteDetail", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.news.detail.VoteDetailActivity::class.java, "/news/voteDetail", "news", null, -1, -2147483648))
        }
    }
}

/**
 * Holds a single fragment from the top-level package priralor.
 */
class `ARouter$$Group$$priralor` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?.apply {
            // The route sits under "/priralor/fragment/", so its group is "priralor" and the root
            // key must match that.
            put("/priralor/fragment/PriraLorFragment", RouteMeta.build(RouteType.FRAGMENT, priralor.fragment.PriraLorFragment::class.java, "/priralor/fragment/PriraLorFragment", "priralor", null, -1, -2147483648))
        }
    }
}

/**
 * Holds sixteen routes, mostly from com.dravator.basic.rft, with three fragments from app.rft.
 */
class `ARouter$$Group$$rft` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?.apply {
            put("/rft/EPGFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.rft.fragment.EPGFragment::class.java, "/rft/EPGFragment", "rft", null, -1, -2147483648))
            put("/rft/RftChatFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.rft.fragment.RftChatFragment::class.java, "/rft/RftChatFragment", "rft", null, -1, -2147483648))
            put("/rft/RftLiveDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.rft.activity.RftLiveDetailActivity::class.java, "/rft/RftLiveDetailActivity", "rft", null, -1, -2147483648))
            put("/rft/RftProgramVodListFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.rft.fragment.RftProgramVodListFragment::class.java, "/rft/RftProgramVodListFragment", "rft", null, -1, -2147483648))
            // The "Hor" path creates RftProgramVodListFragment2 from app.rft, while
            // "/rft/RftProgramVodListFragment" creates the similarly named class in rft.fragment.
            put("/rft/RftProgramVodListHorFragment", RouteMeta.build(RouteType.FRAGMENT, app.rft.RftProgramVodListFragment2::class.java, "/rft/RftProgramVodListHorFragment", "rft", null, -1, -2147483648))
            // The target class name begins with "Rtf" while the path begins with "Rft", and both
            // strings are used exactly as written.
            put("/rft/RftRadioVodDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.rft.activity.RtfRadioVodDetailActivity::class.java, "/rft/RftRadioVodDetailActivity", "rft", null, -1, -2147483648))
            put("/rft/RftVodDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.rft.activity.RftVodDetailActivity::class.java, "/rft/RftVodDetailActivity", "rft", null, -1, -2147483648))
            put("/rft/RftVodDetailTwoActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.rft.activity.RftVodDetailTwoActivity::class.java, "/rft/RftVodDetailTwoActivity", "rft", null, -1, -2147483648))
            put("/rft/RftVodListFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.rft.fragment.RftVodListFragment::class.java, "/rft/RftVodListFragment", "rft", null, -1, -2147483648))
            put("/rft/RftVodMoreActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.rft.activity.RftVodMoreActivity::class.java, "/rft/RftVodMoreActivity", "rft", null, -1, -2147483648))
            put("/rft/RftWithOutLiveActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.rft.activity.RftWithOutLiveActivity::class.java, "/rft/RftWithOutLiveActivity", "rft", null, -1, -2147483648))
            put("/rft/RtfBroadcastFragment", RouteMeta.build(RouteType.FRAGMENT, app.rft.RtfBroadcastFragment::class.java, "/rft/RtfBroadcastFragment", "rft", null, -1, -2147483648))
            // "/rft/rftAYWFragment" creates RtfAywFragment; the letter case differs between the
            // path and the class.
            put("/rft/rftAYWFragment", RouteMeta.build(RouteType.FRAGMENT, app.rft.RtfAywFragment::class.java, "/rft/rftAYWFragment", "rft", null, -1, -2147483648))
            // "/rft/rftEEDSFragment" and "/rft/rftFragment" both create RFTFragment, and the route
            // gives no other way to tell them apart.
            put("/rft/rftEEDSFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.rft.fragment.RFTFragment::class.java, "/rft/rftEEDSFragment", "rft", null, -1, -2147483648))
            put("/rft/rftFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.rft.fragment.RFTFragment::class.java, "/rft/rftFragment", "rft", null, -1, -2147483648))
            // The key is matched character for character, so callers must use this exact spelling.
            put("/rft/rftSerachFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.rft.fragment.RftSearchFragment::class.java, "/rft/rftSerachFragment", "rft", null, -1, -2147483648))
        }
    }
}

/**
 * Holds two PROVIDER routes with classes in net.dravator.rtc.
 */
class `ARouter$$Group$$rtc` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?.apply {
            // A PROVIDER route yields a service object instead of a screen. ARouter creates the
            // class on first lookup, calls its init with the context and reuses that one instance
            // afterwards.
            put("/rtc/AliRtcService", RouteMeta.build(RouteType.PROVIDER, net.dravator.rtc.AliRtcServiceImpl::class.java, "/rtc/AliRtcService", "rtc", null, -1, -2147483648))
            // ReporterConnectServiceImpl is registered the same way, and its path also appears in
            // the providers table at the end.
            put("/rtc/ReporterConnectService", RouteMeta.build(RouteType.PROVIDER, net.dravator.rtc.ReporterConnectServiceImpl::class.java, "/rtc/ReporterConnectService", "rtc", null, -1, -2147483648))
        }
    }
}

/**
 * Holds thirty-seven routes from com.dravator.basic.subscribe.activity and subscribe.fragment,
 * plus one from app.subscribe.ui.
 */
class `ARouter$$Group$$subscribe` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?.apply {
            put("/subscribe/InputQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.InputQuestionActivity::class.java, "/subscribe/InputQuestionActivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/JiaXiuMediaFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.subscribe.fragment.JiaXiuMediaFragment::class.java, "/subscribe/JiaXiuMediaFragment", "subscribe", null, -1, -2147483648))
            // MCommentsActivity is also the target of "/news/NewsCommentActivity" in the news
            // group.
            put("/subscribe/MCommentsActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.MCommentsActivity::class.java, "/subscribe/MCommentsActivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/MCommentsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.MCommentsDetailActivity::class.java, "/subscribe/MCommentsDetailActivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/MediaChooseActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.MediaChooseActivity::class.java, "/subscribe/MediaChooseActivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/MediaDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.MediaDetailActivity::class.java, "/subscribe/MediaDetailActivity", "subscribe", null, -1, -2147483648))
            // The path says MediaLiveNewsListFragment while the class is MediaLiveListFragment,
            // and callers use the path.
            put("/subscribe/MediaLiveNewsListFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.subscribe.fragment.MediaLiveListFragment::class.java, "/subscribe/MediaLiveNewsListFragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/MediaNewsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.MediaNewsDetailActivity::class.java, "/subscribe/MediaNewsDetailActivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/MediaShortVideoListActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.MediaShortVideoListActivity::class.java, "/subscribe/MediaShortVideoListActivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/MediaVideoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.MediaVideoDetailActivity::class.java, "/subscribe/MediaVideoDetailActivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/MyPaiListActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.MyPaiListActivity::class.java, "/subscribe/MyPaiListActivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/PaiFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.subscribe.fragment.PaiFragment::class.java, "/subscribe/PaiFragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/PaiPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.PaiPreviewActivity::class.java, "/subscribe/PaiPreviewActivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/PaiPublishActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.PaiPublishActivity::class.java, "/subscribe/PaiPublishActivity", "subscribe", null, -1, -2147483648))
            // This activity path is separate from "/subscribe/fragment/PaiSearchFragment", which
            // builds the fragment.
            put("/subscribe/PaiSearchSearchActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.PaiSearchSearchActivity::class.java, "/subscribe/PaiSearchSearchActivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/PrivateLettersDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.PrivateLettersDetailActivity::class.java, "/subscribe/PrivateLettersDetailActivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/QuestionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.QuestionDetailActivity::class.java, "/subscribe/QuestionDetailActivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/SendAndReplyMsgActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.SendAndReplyMsgActivity::class.java, "/subscribe/SendAndReplyMsgActivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/StyleCardMediaActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.StyleCardMediaActivity::class.java, "/subscribe/StyleCardMediaActivity", "subscribe", null, -1, -2147483648))
            // SubsSearchActivity and the fragment of "/subscribe/subscribeSearchFragment" are
            // different classes with different paths.
            put("/subscribe/SubsSearchActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.SubsSearchActivity::class.java, "/subscribe/SubsSearchActivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/XCLiveFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.subscribe.fragment.XCLiveFragment::class.java, "/subscribe/XCLiveFragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/GuiYangPlusFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.subscribe.fragment.GuiYangPlusFragment::class.java, "/subscribe/fragment/GuiYangPlusFragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/JiaXiuMediaNewsFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.subscribe.fragment.JiaXiuMediaNewsFragment::class.java, "/subscribe/fragment/JiaXiuMediaNewsFragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/MediaNewsDetailFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.subscribe.fragment.MediaNewsDetailFragment::class.java, "/subscribe/fragment/MediaNewsDetailFragment", "subscribe", null, -1, -2147483648))
            // This fragment's class comes from app.subscribe.ui, while its neighbours come from
            // com.dravator.basic.subscribe.fragment.
            put("/subscribe/fragment/MediaNewsListFragment", RouteMeta.build(RouteType.FRAGMENT, app.subscribe.ui.MediaNewsListFragment::class.java, "/subscribe/fragment/MediaNewsListFragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/PaiSearchFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.subscribe.fragment.PaiSearchFragment::class.java, "/subscribe/fragment/PaiSearchFragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/QueryQuestionByMediaFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.subscribe.fragment.QueryQuestionByMediaFragment::class.java, "/subscribe/fragment/QueryQuestionByMediaFragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/RecommendListFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.subscribe.fragment.RecommendListFragment::class.java, "/subscribe/fragment/RecommendListFragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/ServicePrivateLettersFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.subscribe.fragment.ServicePrivateLettersFragment::class.java, "/subscribe/fragment/ServicePrivateLettersFragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/fragment/SubscribeNewsFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.subscribe.fragment.SubscribeNewsFragment::class.java, "/subscribe/fragment/SubscribeNewsFragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/mediaFollowActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.MediaFollowActivity::class.java, "/subscribe/mediaFollowActivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/mediaFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.subscribe.fragment.MediaFragment::class.java, "/subscribe/mediaFragment", "subscribe", null, -1, -2147483648))
            // "/subscribe/shortVideoActivity" starts ShortVideoCommitActivity.
            put("/subscribe/shortVideoActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.ShortVideoCommitActivity::class.java, "/subscribe/shortVideoActivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/subscribeFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.subscribe.fragment.SubscribeFragment::class.java, "/subscribe/subscribeFragment", "subscribe", null, -1, -2147483648))
            put("/subscribe/subscribeMoreActivity", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.SubscribeMoreActivity::class.java, "/subscribe/subscribeMoreActivity", "subscribe", null, -1, -2147483648))
            put("/subscribe/subscribeSearchFragment", RouteMeta.build(RouteType.FRAGMENT, com.dravator.basic.subscribe.fragment.SubscribeSearchFragment::class.java, "/subscribe/subscribeSearchFragment", "subscribe", null, -1, -2147483648))
            // "/subscribe/webDetailRecommendList" starts NewsRecommendListActivity.
            put("/subscribe/webDetailRecommendList", RouteMeta.build(RouteType.ACTIVITY, com.dravator.basic.subscribe.activity.NewsRecommendListActivity::class.java, "/subscribe/webDetailRecommendList", "subscribe", null, -1, -2147483648))
        }
    }
}

/**
 * Holds ten routes, with activities from net.dravator.topics.activity and fragments from
 * net.dravator.topics.fragment.
 */
class `ARouter$$Group$$topics` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?.apply {
            put("/topics/CreateDynamicsActivity", RouteMeta.build(RouteType.ACTIVITY, net.dravator.topics.activity.CreateDynamicsActivity::class.java, "/topics/CreateDynamicsActivity", "topics", null, -1, -2147483648))
            put("/topics/FollowFragment", RouteMeta.build(RouteType.FRAGMENT, net.dravator.topics.fragment.FollowFragment::class.java, "/topics/FollowFragment", "topics", null, -1, -2147483648))
            // InteractionTopicFragment and its Style2 variant are separate classes, and the caller
            // chooses one by path.
            put("/topics/InteractionTopicFragment", RouteMeta.build(RouteType.FRAGMENT, net.dravator.topics.fragment.InteractionTopicFragment::class.java, "/topics/InteractionTopicFragment", "topics", null, -1, -2147483648))
            put("/topics/InteractionTopicStyle2Fragment", RouteMeta.build(RouteType.FRAGMENT, net.dravator.topics.fragment.InteractionTopicStyle2Fragment::class.java, "/topics/InteractionTopicStyle2Fragment", "topics", null, -1, -2147483648))
            put("/topics/MediaPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, net.dravator.topics.activity.MediaPreviewActivity::class.java, "/topics/MediaPreviewActivity", "topics", null, -1, -2147483648))
            put("/topics/PlateDetailActivity", RouteMeta.build(RouteType.ACTIVITY, net.dravator.topics.activity.PlateDetailActivity::class.java, "/topics/PlateDetailActivity", "topics", null, -1, -2147483648))
            put("/topics/QuestionAskFragment", RouteMeta.build(RouteType.FRAGMENT, net.dravator.topics.fragment.QuestionAskFragment::class.java, "/topics/QuestionAskFragment", "topics", null, -1, -2147483648))
            put("/topics/ScPostDetailActivity", RouteMeta.build(RouteType.ACTIVITY, net.dravator.topics.activity.ScPostDetailActivity::class.java, "/topics/ScPostDetailActivity", "topics", null, -1, -2147483648))
            put("/topics/SideFragment", RouteMeta.build(RouteType.FRAGMENT, net.dravator.topics.fragment.SideFragment::class.java, "/topics/SideFragment", "topics", null, -1, -2147483648))
            put("/topics/UserPageActivity", RouteMeta.build(RouteType.ACTIVITY, net.dravator.topics.activity.UserPageActivity::class.java, "/topics/UserPageActivity", "topics", null, -1, -2147483648))
        }
    }
}

/**
 * Maps each service interface's full name to its provider meta. navigation(Class) looks up the
 * class's name here and then completes the route through the meta's path and group, so each path
 * must also exist in the rtc group table.
 */
class `ARouter$$Providers$$app` : IProviderGroup {
    /**
     * Filled at init like the root table; a null map registers nothing.
     */
    override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
        providers?.apply {
            // The key is the interface name, and the meta repeats "/rtc/AliRtcService" and group
            // "rtc" from the rtc table, so a lookup by interface and a lookup by path both reach
            // AliRtcServiceImpl.
            put("com.dravator.basic.common.service.AliRtcService", RouteMeta.build(RouteType.PROVIDER, net.dravator.rtc.AliRtcServiceImpl::class.java, "/rtc/AliRtcService", "rtc", null, -1, -2147483648))
            // Lookup uses the interface's full name, so moving ReporterConnectService to another
            // package means changing this key as well.
            put("com.dravator.basic.common.service.ReporterConnectService", RouteMeta.build(RouteType.PROVIDER, net.dravator.rtc.ReporterConnectServiceImpl::class.java, "/rtc/ReporterConnectService", "rtc", null, -1, -2147483648))
        }
    }
}
