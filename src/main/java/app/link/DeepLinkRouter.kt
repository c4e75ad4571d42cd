package app.link

import android.content.Context
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.text.TextUtils
import app.channel.ChannelOpener
import fi.MiniProgramLauncher
import app.support.LoginHelper
import app.support.M2oLauncher
import app.support.NavigationHelper
import app.user.UserManager
import app.util.LinkUtils
import auth.redirect.RedirectNavigator
import com.dravator.basic.core.base.BaseActivityKt
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.module_uar.bean.param.PageInfoBean
import com.alibaba.android.arouter.launcher.ARouter
import java.util.TreeSet

/**
 * 全局外链 / 内链 URL 分发入口。
 *
 * 支持外链、小程序协议、inner 内部跳转、新闻详情协议、_xhOutLink 外链等多种格式。
 */
class DeepLinkRouter {

    companion object {

        /**
         * 解析 query 参数
         */
        fun parseQueryParams(url: String?): HashMap<String, String> {
            // Every query parameter of the URL ends up here; a null url is parsed as an empty
            // string, which yields an empty map.
            val params = hashMapOf<String, String>()
            val sanitizer = UrlQuerySanitizer()
            // Unregistered parameters are allowed, and the all-but-NUL value sanitizer is applied,
            // so any parameter name is accepted and values keep every character except NUL.
            sanitizer.setAllowUnregisteredParamaters(true)
            sanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal())
            sanitizer.parseUrl(url ?: "")
            val parameterSet = sanitizer.parameterSet
            if (parameterSet.isNotEmpty()) {
                // The TreeSet only gives sorted iteration; because the keys go into a HashMap, the
                // returned map carries no order.
                for (key in TreeSet(parameterSet)) {
                    params[key] = sanitizer.getValue(key)
                }
            }
            return params
        }

        /**
         * 按类型打开小程序（"1" / "2"）
         */
        fun openMiniApp(context: Context, type: String?, miniID: String?, path: String?) {
            // Any type other than "1" or "2", including null, opens nothing.
            if (type == "1") {
                MiniProgramLauncher.getInstance().openMiniProgram(context, miniID, path)
            } else if (type == "2") {
                ChannelOpener.open(context, miniID, path)
            }
        }

        /**
         * 兼容的统一入口（无 PageInfoBean）
         */
        fun handleLink(context: Context, originalUrl: String?): Boolean =
            dispatchUrl(context, originalUrl, null)

        /**
         * 外链名称解析
         */
        fun dispatchUrl(context: Context, originalUrl: String?, pb: PageInfoBean?): Boolean {
            // Null or empty input returns false, so the caller can fall back to its own handling.
            if (originalUrl.isNullOrEmpty()) return false

            // The "#" link returns true, meaning handled, even though nothing opens.
            if (TextUtils.equals(originalUrl, "#")) {
                // 什么事都不做（屏蔽 # 号链接）
                return true
            } else if (originalUrl.contains("xhmm-live-h5")) {

                // h5直播跳转
                var url = originalUrl

                var nUrl = ""

                if (url.contains("#")) {
                    nUrl = "MediaConvergenceXinhua-LIVE#" + url.split("#")[1]
                } else if (url.contains("?")) {

                    // Only the text between the first and second '?' survives; the host and path
                    // before it are dropped.
                    nUrl = "MediaConvergenceXinhua-LIVE?" + url.split("?")[1]

                } else {
                    // 什么事都不做
                    return false
                }

                // The code chooses '&' or '?' so the display flags either join an existing query
                // or start a new one. The fragment example above already contains '?', so the
                // flags are appended with '&'.
                val hideParam = if (nUrl.contains("?")) {
                    "&hideTopView=1&showstatusbar=0&statusBarStyle=2"
                } else {
                    "?hideTopView=1&showstatusbar=0&statusBarStyle=2"
                }

                val handleName = nUrl + hideParam

                // Live pages open with the same arguments (4, true, false) that plain web links
                // use further down.
                NavigationHelper.openWebPage(context, 4, handleName, pb, true, false)

                return true

            } else {
                // h5-all-media 收藏页链接：带 tid 时直接打开小程序
                if (originalUrl.contains("h5-all-media/index.html#/pages/collect/index")) {
                    // If a collection link has no tid, control falls through to return false
                    // without trying RedirectNavigator or any later handler.
                    val params = parseQueryParams(originalUrl)
                    if (params.isNotEmpty() && params.containsKey("tid")) {
                        // The tid value is appended to the mini-program path exactly as the
                        // sanitizer returned it, with no extra encoding.
                        MiniProgramLauncher.getInstance().openMiniProgram(
                            context, "__UNI__0164575", "pages/collect/collect?tid=" + params["tid"]
                        )
                        return true
                    }
                } else {
                    // 统一外链处理器
                    if (RedirectNavigator.handleClientUrlFull(context, originalUrl, null, pb)) {
                        return true
                    }
                    if (handleOutLink(context, originalUrl)) {
                        return true
                    }
                    if (LinkUtils.isWebLink(originalUrl) && !originalUrl.contains("xhOpenNewWindow=1") && !originalUrl.contains("_ddtarget=push")) {
                        // 外链
                        NavigationHelper.openWebPage(context, 4, originalUrl, pb, true, false)
                        return true
                    } else if (originalUrl.startsWith("innerModule:")) {
                        // 自定义协议  innerModule:1?sad=1
                        handleInnerModule(context, originalUrl)
                        return true
                    } else if (originalUrl.startsWith("openMini://")) {
                        // "openMini://?type=%s&code=%s&path=%s";
                        /**
                         * 解析内部协议： type code path 打开小程序
                         */
                        handleOpenMini(context, originalUrl)
                        return true
                    } else if (originalUrl.contains("xhOpenNewWindow=1")) {
                        //1、xhOpenNewWindow=1  xhOpenNewWindow=0
                        //2、_ddtarget=push   _ddtarget=1
                        NavigationHelper.openWebInNewWindow(
                            context,
                            originalUrl.replace("xhOpenNewWindow=1", "xhOpenNewWindow=0"),
                            pb
                        )
                        return true
                    } else if (originalUrl.contains("_ddtarget=push")) {
                        // This branch is reached only when xhOpenNewWindow=1 is absent; push is
                        // rewritten to _ddtarget=1, so a repeat pass does not match it again.
                        NavigationHelper.openWebInNewWindow(
                            context,
                            originalUrl.replace("_ddtarget=push", "_ddtarget=1"),
                            pb
                        )
                        return true
                    }
                }
                // This point is reached for unrecognised schemes and for collection links that
                // lack a tid.
                return false
            }
        }

        /**
         * 外链inner内链的处理
         * 协议格式 => innerModule:type 或 innerModule:type?params
         *
         * @param typeWithParam 支持 "innerModule:type" 与 "type" 两种格式
         */
        fun handleInnerModule(context: Context, typeWithParam: String) {

            // Both the "innerModule:" prefixed form and the bare code are accepted; the text after
            // the first occurrence of the prefix is kept.
            var originalUrl = typeWithParam
            if (originalUrl.contains("innerModule:")) {
                originalUrl = originalUrl.split("innerModule:")[1]
            }

            //存在inner协议带参数
            var type = originalUrl
            var parms = ""
            // Only the first '?' separates code from parameters. For example, "10?search=x" gives
            // type "10" and parms "search=x"; any text after a second '?' is lost.
            if (type.contains("?")) {
                val parts = type.split("?")
                type = parts[0]
                parms = parts[1]
            }
            // Codes are compared as strings, so a form like "01" matches no branch and falls to
            // the alias-/tab- checks.
            when (type) {
                "1" -> {
                    // Codes 1 and 2 build the same "rft" channel and differ only in rftType, 3
                    // versus 4.
                    val rechargeBean = ChannelBean()
                    rechargeBean.channelType = 1
                    rechargeBean.sourceType = "rft"
                    rechargeBean.rftType = 3
                    NavigationHelper.openChannel(context, rechargeBean)
                }

                "2" -> {
                    val hisRechargeBean = ChannelBean()
                    hisRechargeBean.channelType = 1
                    hisRechargeBean.sourceType = "rft"
                    hisRechargeBean.rftType = 4
                    NavigationHelper.openChannel(context, hisRechargeBean)
                }

                "3" -> {
                    // Code 3 opens an "mp" channel, which sets no rftType.
                    var meBean = ChannelBean()
                    meBean.channelType = 1
                    meBean.sourceType = "mp"
                    NavigationHelper.openChannel(context, meBean)
                }

                "4" -> // 实名认证
                    ARouter.getInstance().build("/main/url").withParcelable(
                        "web_bean",
                        WebBean(4, "实名认证", "MediaConvergenceXinhua-SMRZ?showOutlinkMenu=0")
                    ).withBoolean(
                        "getHtmlTitle", true
                    ).navigation()

                "5" -> // 我的
                    NavigationHelper.openMainTabs(
                        context, AppTheme.ToolType.personal, AppTheme.ToolType.personal2
                    )

                "6" ->
                    NavigationHelper.openMainTab(context, AppTheme.ToolType.news)

                "7" -> // 登录
                    if (context is BaseActivityKt) {
                        // Codes 7 and 8 act only when the context is a BaseActivityKt; any other
                        // context does nothing.
                        LoginHelper.login(context)
                    }

                "8" -> // M2O
                    if (context is BaseActivityKt) if (UserManager.getInstance().hasUserId()) {
                        // A user with an id is launched straight away. Otherwise runAfterLogin
                        // reads userInfo inside its callback, so the m2oId comes from the user who
                        // has just logged in.
                        val userInfo = UserManager.getInstance().userInfo
                        M2oLauncher.launch(
                            context, 2, userInfo.m2oId
                        )
                    } else NavigationHelper.runAfterLogin(context) {
                        val userInfo = UserManager.getInstance().userInfo
                        M2oLauncher.launch(
                            context, 2, userInfo.m2oId
                        )
                    }

                "9" -> {
                    // 进入论坛
                    val bbsBean = ChannelBean()
                    bbsBean.sourceType = "channel_bbs"
                    NavigationHelper.openChannel(context, bbsBean)
                }

                "10" -> {
                    //search  10?search={"keyWord":"搜索","sort":"upTime,DESC"}
                    val queryParams = ParamUtils.parseParams(parms)
                    // The search value is passed on as raw text (JSON-like, per the example above)
                    // together with the first footList entry.
                    val searchBean = queryParams["search"]
                    NavigationHelper.openSearch(
                        AppThemeInstance.getInstance().appTheme.footList[0],
                        0,
                        true,
                        searchBean
                    )
                }

                "11" -> {
                    // 我的活动
                    NavigationHelper.navigate("/subscribe/MyPaiListActivity")
                }

                "12" -> {
                    // 消息中心
                    NavigationHelper.navigateAfterLogin("/me/MyMsgActivity")
                }

                "13" ->                         // 我的收藏
                    NavigationHelper.navigateAfterLogin("/me/MyCollectActivity")

                "14" ->
                    // 我的评论
                    if (NavigationHelper.checkLogin()) {
                        // Code 14 reuses the collect screen with isComment set to true, and
                        // navigates only when checkLogin returns true.
                        NavigationHelper.navigateWithBundle(
                            "/me/MyCollectActivity",
                            Bundle().apply {
                                putBoolean("isComment", true)
                            }
                        )
                    }

                "15" ->
                    // 浏览记录
                    NavigationHelper.navigateAfterLogin("/me/HistoryActivity")

                "16" ->                         // 机构认证
                    if (UserManager.getInstance().hasUserId()) {
                        // An empty mediaId2 counts as not certified and leads to registration;
                        // otherwise the media page opens with "1".
                        if (TextUtils.isEmpty(UserManager.getInstance().mediaId2)) {
                            // 未认证
                            NavigationHelper.navigate("/mc/activity/RegisterCertificationActivity")
                        } else {
                            // 已认证
                            NavigationHelper.openMediaPage(
                                UserManager.getInstance().mediaId2,
                                "1"
                            )
                        }
                    } else {
                        // 用户登录
                        NavigationHelper.openLogin(context)
                    }

                "17" ->                         // 安全中心
                    ARouter.getInstance().build("/main/url").withParcelable(
                        "web_bean",
                        WebBean(4, "安全中心", AppThemeInstance.getInstance().securityCenterUrl)
                    ).withBoolean(
                        "getHtmlTitle", true
                    ).navigation()

                "18" -> NavigationHelper.navigate("/me/FeedBackActivity")

                "19" ->
                    NavigationHelper.openChannel(context, ChannelBean().apply {
                        // The channelId is null when parms does not contain it.
                        id = ParamUtils.parseParams(parms)["channelId"]
                        alias = "xinhua_priralor"
                    })

                "20" ->
                    NavigationHelper.openInfoPage(
                        TextUtils.equals("1", ParamUtils.parseParams(parms)["openList"])
                    )

                else -> // alias-xxx / tab-xxx 格式
                    if (type.startsWith("alias-")) {
                        // alias模式
                        type = type.split("-")[1]
                        // split("-")[1] keeps only the text between the first and second hyphen,
                        // so "alias-a-b" yields "a".
                        NavigationHelper.openChannelByAlias(context, type)
                    } else if (type.startsWith("tab-")) {
                        // 打开对应 ToolType 的 tab
                        type = type.split("-")[1]
                        try {
                            // valueOf throws for a name that is not a ToolType; the exception is
                            // caught and printed, so an unknown tab code opens nothing.
                            NavigationHelper.openMainTab(context, AppTheme.ToolType.valueOf(type))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
            }
        }

        fun handleOpenMini(context: Context, url: String?) {
            // The scheme text may appear anywhere in the url, not only at its start.
            if (!url.isNullOrEmpty() && url.contains("openMini://")) {
                // code and path go through Uri.decode once more after the sanitizer has parsed
                // them; type is passed on unchanged.
                val params = parseQueryParams(url)
                openMiniApp(
                    context, params["type"], Uri.decode(params["code"]), Uri.decode(params["path"])
                )
            }
        }

        /**
         * 带 _xhOutLink=xh 参数的外链：按 id / contentType 打开新闻详情
         */
        fun handleOutLink(context: Context, url: String?): Boolean {
            // All three keys are required: _xhOutLink=xh, id and contentType. Without them the
            // function returns false, so dispatchUrl moves on to its later checks.
            if (!url.isNullOrEmpty() && url.contains("_xhOutLink=xh")) {
                val params = parseQueryParams(url)
                if (params.isNotEmpty() && params.containsKey("id") && params.containsKey("contentType")) {
                    // A non-numeric contentType falls back to 1; for example, contentType=abc
                    // gives 1.
                    val contentType = parseIntOr(params["contentType"], 1)
                    val newsBean = NewsItemBean(params["id"], contentType)
                    // The full original URL, including the _xhOutLink marker, is stored on the
                    // bean.
                    newsBean.url = url
                    // isChild is read only for contentType 6 and defaults to 0 when it is missing
                    // or not a number.
                    if (newsBean.contentType == 6) {
                        newsBean.isChild = parseIntOr(params["isChild"], 0)
                    }
                    val audio = AudioBean()
                    // Every news detail opened this way carries an AudioBean with fromType 1.
                    audio.fromType = 1
                    NavigationHelper.openNewsDetail(context, newsBean, audio)
                    return true
                }
            }
            return false
        }

        fun parseIntOr(s: String?, default: Int): Int {
            return try {
                // A null string returns default. Kotlin's toInt does not trim, so " 5" throws
                // NumberFormatException, which is caught here and also returns default.
                s?.toInt() ?: default
            } catch (e: Exception) {
                default
            }
        }
    }
}
