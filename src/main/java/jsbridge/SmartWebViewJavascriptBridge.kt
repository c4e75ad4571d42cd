/*
 * Bridges an Android WebView fragment to the page script: each JavaScript handler name is bound to
 * a method that parses the page's JSON argument, drives native features (login, media pickers,
 * sharing, dialogs, HTTP calls, shortcuts, health data, video) and answers through the supplied
 * JsCallback. The constructor block sets the user agent and registers every handler once. Chooser
 * methods store a result lambda on the fragment before launching the picker activity, so the
 * handle*Result helpers run when the activity returns. Share, lifecycle-status and service-page
 * state sits in fields shared across calls, and most replies are JSON strings built with Gson,
 * org.json or string templates.
 */
package jsbridge

import app.user.UserManager
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import bridge.JsCallback
import bridge.JsHandler
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.VibrateUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.stetho.common.LogUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.common.location.LocationHelper
import com.dravator.basic.core.CoreApplication
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.base.BaseWebViewFragment
import com.dravator.basic.dao.model.events.UpdateIntegralEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.others.jsbridge.JsList
import com.dravator.basic.dao.model.others.jsbridge.JsVideoFile
import com.dravator.basic.dao.model.others.jsbridge.XhJsImageBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsLocationBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsMakeCallBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsMakeMsmBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsPreviewImageBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsSendMailBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsServicePageBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsShareBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsShortcutInfoBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsStatusBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsStopUnloadBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsUserInfoBean
import com.dravator.basic.dao.model.others.jsbridge.XhJsUserParam
import com.dravator.client.ClientUtils
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.PictureSelectorActivity
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import common.HealthKitHelper
import app.support.LoginHelper
import app.support.NavigationHelper
import app.support.ShareManager
import dialog.CommonDialog
import util.ImageLoader
import helper.ImageSaver
import util.SignUtils
import util.ToastHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap
import network.HttpClientManager
import network.MultipartUtils
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import statistics.StatisticsManager
import shortcut.ShortcutCallback
import shortcut.ShortcutExecutor
import shortcut.ShortcutHelper
import shortcut.ShortcutUtils
import store.UserTokenStore
import app.support.DateUtils
import app.api2.ApiService
import app.link.DeepLinkRouter
import web.DeviceInfoBuilder
import web.LinkRouter
import web.LocationRequester
import helper.PlayerMonitor
import ui.VideoPlayerHelper

/**
 * WebView 层的 JS Bridge 实现，注册 H5 与 App 交互的方法。
 */
class SmartWebViewJavascriptBridge(private val fragment: BaseWebViewFragment) {
    /**
     * Callback saved by the "applicationState" handler; callbackStatus pushes to it, and each new
     * registration replaces the previous one.
     */
    private var statusCallback: JsCallback? = null
    /**
     * Callback saved by the "onShareSuccess" handler and read when a share panel opens, so it must
     * be registered before "shareTo" to be notified.
     */
    private var shareCallback: JsCallback? = null
    /**
     * Taken from the fragment in the init block; requireActivity throws if the fragment is not
     * attached when the bridge is built.
     */
    private val activity: Activity
    private val context: Context
    /**
     * Flipped on each "service_page" request so successive calls alternate between showing and
     * hiding the service page.
     */
    private var servicePageToggled = false

    /**
     * Wraps DeviceInfoBuilder's output unquoted under the "deviceInfo" key, so that output must
     * already be JSON text for the reply to parse on the page.
     */
    fun getDeviceInfo(objectString: String?, callback: JsCallback?) {
        val data = String.format("{\"deviceInfo\":%s}", DeviceInfoBuilder.build(context, "0", "0", "0"))
        callback?.onCallBack(data)
    }

    /**
     * Sends the user JSON when a user id exists; otherwise replies
     * {"errorCode":"-1","errorMessage":""} through callbackError.
     */
    fun getUserInfo(parameter: String, callback: JsCallback) {
        if (UserManager.getInstance().hasUserId()) {
            callbackUserInfo(callback)
        } else {
            callbackError(callback)
        }
    }

    /**
     * Converts a picked video into the page's file shape: the thumbnail or data string from
     * PlayerMonitor.encode plus the file length in bytes.
     */
    private fun toJsVideoFile(media: LocalMedia): JsVideoFile {
        // Content URIs are resolved to a real file path first, and the path is written back into
        // the LocalMedia, because File() below needs a filesystem path.
        if (PictureMimeType.isContent(media.path)) {
            media.path = UriUtils.uri2File(Uri.parse(media.path)).path
        }
        val videoImg = PlayerMonitor.encode(media.path, media.pictureType)
        val videoLength = FileUtils.getLength(File(media.path))
        return JsVideoFile(videoImg, videoLength)
    }

    /**
     * Closes the whole hosting activity, unlike goBackPage, which steps back through web history
     * first.
     */
    fun closePage(objectString: String?, callback: JsCallback?) {
        fragment.finishActivity()
    }

    fun goBackPage(objectString: String?, callback: JsCallback?) {
        fragment.goBackUntilFinish()
    }

    /**
     * Three cases: with no user id the user logs in and then goes to phone binding; logged in
     * without a bound phone shows the bind prompt; logged in with a phone does nothing. The
     * callback is never answered.
     */
    fun goBindAccount(objectString: String?, callback: JsCallback?) {
        if (!UserManager.getInstance().hasUserId()) {
            NavigationHelper.loginForBind(fragment) {
                NavigationHelper.toBindPhone()
            }
        } else if (!UserManager.getInstance().isPhoneBound) {
            NavigationHelper.showBindPhone()
        }
    }

    /**
     * Callbacks are only answered when the user is not logged in yet; an already logged-in user
     * gets no reply.
     */
    fun goLoginPage(objectString: String?, callback: JsCallback?) {
        if (!UserManager.getInstance().hasUserId()) {
            NavigationHelper.login(fragment,
                {
                    // success
                    callback?.onCallBack(buildStateJson(1))
                    // Reloading after a successful login lets the page be requested again under
                    // the new session.
                    fragment.webView.reload()
                },
                {
                    // The second lambda reports state 3 ({"state":"failed"}) and the third reports
                    // state 2 ({"state":"cancel"}), following buildStateJson's mapping.
                    callback?.onCallBack(buildStateJson(3))
                },
                {
                    callback?.onCallBack(buildStateJson(2))
                },
            )
        }
    }

    /**
     * Returns to the main screen and reopens the tab index last stored in the application's
     * mainPageSelectPos.
     */
    fun goHomeRoot(objectString: String?, callback: JsCallback?) {
        ARouter.getInstance().build("/main/main")
            .withInt("first_navigation_position", CoreApplication.getGsInstance().mainPageSelectPos)
            .navigation()
    }

    /**
     * Configures the picture selector for a compressed camera capture, then launches
     * PictureSelectorActivity through the fragment's result launcher.
     */
    fun openCamera4(objectString: String?, callback: JsCallback?) {
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .compress(true)

        // Stored before the launch; assigning it replaces any handler left by an earlier picker
        // call, so only the latest request's callback gets the result.
        fragment.startActivityBack = { result ->
            handleImageResult(result, callback)
        }
        val intent = Intent(context, PictureSelectorActivity::class.java)
        fragment.startActivityLauncher.launch(intent)
    }

    fun openUserCenter(objectString: String?, callback: JsCallback?) {
        ARouter.getInstance().build("/me/meActivity").navigation()
    }

    fun openUniWallet(objStr: String?, callback: JsCallback?) {
        try {
            if (objStr != null && objStr.length > 0 && objStr.startsWith("dcep://uniwallet")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(buildWalletUrl(objStr)))
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            ToastHelper.show("无可用应用")
        }
    }


    /**
     * Builds one map per picked item with filePath, name, size, type and imageData, and sends them
     * as a JSON array; an empty selection sends nothing.
     */
    private fun handleImageResult(result: ActivityResult, fileBack: JsCallback?) {
        val obtainMultipleResult = PictureSelector.obtainMultipleResult(result.data) as ArrayList<LocalMedia>
        if (!obtainMultipleResult.isEmpty()) {
            val jsPhotoFiles = ArrayList<HashMap<String, Any?>>()
            for (localMedia in obtainMultipleResult) {
                val fileInfo = HashMap<String, Any?>()
                fileInfo["filePath"] = localMedia.usefulPath
                fileInfo["name"] = FileUtils.getFileName(localMedia.usefulPath)
                fileInfo["size"] = FileUtils.getSize(localMedia.usefulPath)
                fileInfo["type"] = localMedia.pictureType
                var base64 = PlayerMonitor.encode(localMedia.usefulPath, localMedia.pictureType)
                // A null encoding becomes an empty string so the page always sees an imageData
                // key.
                if (base64 == null) {
                    base64 = ""
                }
                fileInfo["imageData"] = base64
                jsPhotoFiles.add(fileInfo)
            }
            fileBack?.onCallBack(Gson().toJson(jsPhotoFiles))
        }
    }

    /**
     * 单图选择结果处理（用于 openGalleryImages）
     * 返回给 H5 的 JSON 字段：imagePath / imageData
     */
    private fun handleSingleImageResult(result: ActivityResult, fileBack: JsCallback?) {
        // Same result path as handleImageResult, but only the first picked item is reported, as a
        // single JSON object rather than an array.
        val obtainMultipleResult = PictureSelector.obtainMultipleResult(result.data) as ArrayList<LocalMedia>
        if (!obtainMultipleResult.isEmpty()) {
            for (localMedia in obtainMultipleResult) {
                val fileInfo = HashMap<String, Any?>()
                fileInfo["imagePath"] = localMedia.usefulPath
                val base64 = PlayerMonitor.encode(localMedia.usefulPath, localMedia.pictureType)
                fileInfo["imageData"] = base64 ?: ""
                fileBack?.onCallBack(Gson().toJson(fileInfo))
                // Stops after the first item so the callback fires at most once even when several
                // images were picked.
                break
            }
        }
    }

    /**
     * One video is sent as a bare JsVideoFile object; two or more are wrapped in JsList, so the
     * page must accept both shapes. An empty pick sends nothing.
     */
    private fun handleVideoResult(result: ActivityResult, callback: JsCallback?) {
        val obtainMultipleResult = PictureSelector.obtainMultipleResult(result.data) as ArrayList<LocalMedia>
        if (!obtainMultipleResult.isEmpty()) {
            val jsFileInfos = ArrayList<JsVideoFile>()
            for (localMedia in obtainMultipleResult) {
                jsFileInfos.add(toJsVideoFile(localMedia))
            }
            if (jsFileInfos.size == 1) {
                callback?.onCallBack(Gson().toJson(jsFileInfos[0]))
            } else {
                val jsList = JsList(jsFileInfos)
                callback?.onCallBack(Gson().toJson(jsList))
            }
        }
    }

    /**
     * Reads "isShow" from the argument; a missing argument or key defaults to 0. hideTitleBar
     * receives true only when isShow is exactly 1, e.g. {"isShow":1} gives true and {"isShow":2}
     * gives false.
     */
    fun setTitleBarHidden(jsonStr: String?, callback: JsCallback?) {
        var isShow = 0
        if (jsonStr != null) {
            val jsonObject = JSONObject(jsonStr)
            isShow = jsonObject.optInt("isShow", 0)
        }
        // The activity's title bar is only updated when the fragment's context is a BaseActivity,
        // while the fragment's own bar is updated in every case.
        if (context is BaseActivity<*>) {
            (context as BaseActivity<*>).hideTitleBar(isShow == 1)
        }
        fragment.hideTitleBar(isShow == 1)
    }

    /**
     * A missing "innerLink" key yields an empty string from optString.
     */
    fun openInnerLink(jsonStr: String?, callback: JsCallback?) {
        if (jsonStr != null) {
            val jsonObject = JSONObject(jsonStr)
            val innerLink = jsonObject.optString("innerLink")
            // The deep-link router gets the first chance; only when it reports the link as
            // unhandled is the generic LinkRouter opened.
            if (!DeepLinkRouter.handleLink(context, innerLink)) {
                LinkRouter.open(context, "", innerLink, "", null)
            }
        }
    }

    /**
     * An empty link shows the "not yet available" toast; a non-empty link is opened only if it
     * starts with "http", so other schemes are dropped without a reply.
     */
    fun openSubAppLink(jsonStr: String?, callback: JsCallback?) {
        if (jsonStr != null) {
            val jsonObject = JSONObject(jsonStr)
            val innerLink = jsonObject.optString("innerLink")
            if (innerLink.isNullOrEmpty()) {
                ToastHelper.show("暂未开通")
                return
            }
            val startsWith: Boolean = innerLink.startsWith("http")
            if (startsWith) {
                LinkRouter.open(context, "", innerLink, "", null)
            }
        }
    }

    /**
     * With no argument the dialog shows an empty number; dialing happens only after the positive
     * button is pressed.
     */
    fun showCallDialog(objectString: String?, callback: JsCallback?) {
        var tel = ""
        if (!TextUtils.isEmpty(objectString)) {
            val xhJsMakeCallBean: XhJsMakeCallBean =
                Gson().fromJson(objectString, object : TypeToken<XhJsMakeCallBean>() {}.type)
            tel = xhJsMakeCallBean.tel
        }
        // The dialog cannot be dismissed by the back key or an outside touch, so the user must
        // choose cancel or dial.
        CommonDialog.Builder(context as Activity)
            .setTitle("拨打电话").setPadding(40, 40, 40, 40)
            .setMessage(tel)
            .setNegativeText("取消")
            .setPositiveText("拨打")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setListener(object : CommonDialog.OnDialogClickListener {
                override fun onConfirm() {
                    PhoneUtils.dial(tel)
                }

                override fun onCancel() {}

                override fun onConfirmText(text: String?) {}
            })
            .build()
            .showDialog()
    }

    /**
     * Only remembers the callback; it is handed to ShareResultListener the next time a share panel
     * opens.
     */
    fun setShareListener(JSON: String?, callback: JsCallback?) {
        shareCallback = callback
    }

    /**
     * Does nothing unless the package is installed and has a launch intent. "mainActivity"
     * overrides the target component, and "params" is a JSON object string whose values become
     * string extras, e.g. {"id":5} adds extra "id"="5".
     */
    fun launchApp(jsonStr: String?, callback: JsCallback?) {
        if (jsonStr != null) {
            val jsonObject = JSONObject(jsonStr)
            try {
                val packageName = jsonObject.optString("packageName")
                val mainActivity = jsonObject.optString("mainActivity")
                val params = jsonObject.optString("params")
                if (!AppUtils.isAppInstalled(packageName)) {
                    return
                }
                val intent = IntentUtils.getLaunchAppIntent(packageName)
                if (intent == null) {
                    return
                }
                // optString returns "" for missing keys, so an absent mainActivity or params skips
                // these steps.
                if (!mainActivity.isEmpty()) {
                    intent.component = ComponentName(packageName, mainActivity)
                }
                if (!params.isEmpty()) {
                    val param = JSONObject(params)
                    val keys = param.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val `val` = param.optString(key)
                        intent.putExtra(key, `val`)
                    }
                }
                // Started from the application context rather than the activity, so the launch is
                // not tied to this page's activity.
                Utils.getApp().startActivity(intent)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Flattens a JSON object into string values: {"page":1,"q":"a"} becomes {"page":"1","q":"a"},
     * and nested objects become their JSON text. Empty input returns null, and malformed input
     * returns an empty map.
     */
    fun parseJsonToMap(jsonstring: String?): Map<String, Any?>? {
        if (TextUtils.isEmpty(jsonstring)) {
            return null
        }

        val map = HashMap<String, Any?>()
        try {
            val json = JSONObject(jsonstring)
            val iterator = json.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val value = json.optString(key)
                map[key] = value
            }
        } catch (e: JSONException) {
            return HashMap()
        }
        return map
    }

    /**
     * Proxies an HTTP call for the page. The request needs a "url" key and a "method" of post or
     * get, ignoring case; any other method returns with no reply.
     */
    fun requestApi(jsonStr: String?, callback: JsCallback?) {
        // Only the app's own pages may send requests through the app.
        if (jsonStr != null && ClientUtils.isAppUrl(fragment.webView.url)) {
            val jsonObject = JSONObject(jsonStr)
            if (jsonObject.has("url")) {
                val url = jsonObject.optString("url") ?: return
                val method = jsonObject.optString("method") ?: return
                val params = jsonObject.optString("params")
                val response: Observable<Response<ResponseBody>>
                // POST passes "params" through as the raw string, while GET first turns it into a
                // flat string map with parseJsonToMap.
                if (method.equals("post", ignoreCase = true)) {
                    response = HttpClientManager.getInstance()
                        .createService(ApiService::class.java)
                        .post(url, params)
                } else if (method.equals("get", ignoreCase = true)) {
                    response = HttpClientManager.getInstance()
                        .createService(ApiService::class.java)
                        .get(url, parseJsonToMap(params))
                } else {
                    return
                }
                // The call runs on the IO scheduler and the reply is delivered on the main thread;
                // success sends the body text (null when there is no body), and any error sends an
                // empty string.
                response.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { responseBodyApiResponse ->
                            callback?.onCallBack(responseBodyApiResponse.body()?.string())
                        },
                        { throwable ->
                            callback?.onCallBack("")
                        },
                    )
            }
        }
    }

    /**
     * Opens the image gallery for up to "count" images; getInt throws when "count" is missing.
     * Unlike chooseImages, the result goes to handleSingleImageResult, so only the first pick is
     * reported.
     */
    fun openGalleryImages(objectString: String?, callback: JsCallback?) {
        if (objectString != null) {
            val jsonObject = JSONObject(objectString)
            val count = jsonObject.getInt("count")
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(count)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .selectionMedia(ArrayList())
                .previewEggs(true)
                .minimumCompressSize(1000)
                .recordVideoSecond(60)
            // Overwrites any pending picker handler on the fragment; see openCamera4.
            fragment.startActivityBack = { result ->
                handleSingleImageResult(result, callback)
            }
            val intent = Intent(context, PictureSelectorActivity::class.java)
            fragment.startActivityLauncher.launch(intent)
        }
    }

    /**
     * Loads the image at the bean's url as a Bitmap and saves it to the album once ready; the
     * page's callback is never answered, whether the save succeeds or fails.
     */
    fun saveImageToAlbum(jsonstr: String?, callback: JsCallback?) {
        if (TextUtils.isEmpty(jsonstr)) {
            return
        }
        val imageBean: XhJsImageBean =
            Gson().fromJson(jsonstr, object : TypeToken<XhJsImageBean>() {}.type)
        val imageUrl = imageBean.url
        ImageLoader.loadTarget(
            Bitmap::class.java, 1, context, imageUrl,
            object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    ImageSaver.saveToAlbum(context, resource)
                }
            },
        )
    }

    /**
     * Replies {"scanSuccess":"1","resultStr":...} when the scan returned text, and
     * "scanSuccess":"0" for an empty or null result.
     */
    fun startQrScan(objectString: String?, callback: JsCallback?) {
        LoginHelper.startScan(fragment) { result ->
            val json = JSONObject()
            json.put("scanSuccess", if (TextUtils.isEmpty(result)) "0" else "1")
            json.put("resultStr", result)
            callback?.onCallBack(json.toString())
        }
    }

    /**
     * Joins the urls with commas for the photo viewer, e.g. ["a","b","c"] becomes "a,b,c" after
     * the trailing comma is removed, and opens it at the bean's index.
     */
    fun previewImages(objectString: String?, callback: JsCallback?) {
        if (TextUtils.isEmpty(objectString)) {
            return
        }
        val jsImageListBean: XhJsPreviewImageBean =
            Gson().fromJson(objectString, object : TypeToken<XhJsPreviewImageBean>() {}.type)
        val stringBuilder = StringBuilder()
        for (url in jsImageListBean.urls) {
            stringBuilder.append(url)
            stringBuilder.append(",")
        }
        ARouter.getInstance()
            .build("/news/photoDetail")
            .withString("picString", stringBuilder.toString().removeSuffix(","))
            .withInt("photo_index", jsImageListBean.index)
            .navigation()
    }

    /**
     * Missing input still opens a composer with an empty "mailto:" address, subject and body.
     */
    fun sendEmail(jsonstr: String?, callback: JsCallback?) {
        var mailto = ""
        var subject = ""
        var body = ""
        if (!TextUtils.isEmpty(jsonstr)) {
            val sendMailBean: XhJsSendMailBean =
                Gson().fromJson(jsonstr, object : TypeToken<XhJsSendMailBean>() {}.type)
            mailto = sendMailBean.mailto
            subject = sendMailBean.subject
            body = sendMailBean.messageBody
        }
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$mailto"))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        // ACTION_SENDTO throws ActivityNotFoundException when no mail app is installed, which is
        // turned into a toast.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastHelper.show("无可用应用")
        }
    }

    /**
     * Every handler is wrapped in JsCallbackWrapper before registration; a null handler leaves the
     * name registered but inert.
     */
    fun registerHandler(name: String?, callbackFunction: JsHandler?) {
        fragment.webView.registerHandler(
            name,
            JsCallbackWrapper(callbackFunction),
        )
    }

    /**
     * The bean's sms field is the recipient and messageBody the text; with no input both stay
     * empty.
     */
    fun sendSms(objectString: String?, callback: JsCallback?) {
        var mailto = ""
        var body = ""
        if (!TextUtils.isEmpty(objectString)) {
            val sendMailBean: XhJsMakeMsmBean =
                Gson().fromJson(objectString, object : TypeToken<XhJsMakeMsmBean>() {}.type)
            mailto = sendMailBean.sms
            body = sendMailBean.messageBody
        }
        PhoneUtils.sendSms(mailto, body)
    }

    /**
     * Binds page-side handler names to bridge methods, and several names differ from the method
     * they call: "goAbort" closes the activity through closePage, while "goBack" steps back
     * through history. Runs once, from the init block.
     */
    private fun registerJsHandlers() {
        registerHandler("getUserInfo") { data, callback -> getUserInfo(data, callback) }
        registerHandler("getSystemInfo") { data, callback -> getDeviceInfo(data, callback) }
        registerHandler("linkTo") { data, callback -> openInnerLink(data, callback) }
        registerHandler("goLogin") { data, callback -> goLoginPage(data, callback) }
        registerHandler("goBind") { data, callback -> goBindAccount(data, callback) }
        registerHandler("makeCall") { data, callback -> showCallDialog(data, callback) }
        registerHandler("getLocation") { data, callback -> requestLocation(data, callback) }
        registerHandler("sendMail") { data, callback -> sendEmail(data, callback) }
        registerHandler("sendSMS") { data, callback -> sendSms(data, callback) }
        registerHandler("goUcenter") { data, callback -> openUserCenter(data, callback) }
        registerHandler("goBack") { data, callback -> goBackPage(data, callback) }
        registerHandler("goRoot") { data, callback -> goHomeRoot(data, callback) }
        registerHandler("goMap") { data, callback -> openMap(data, callback) }
        registerHandler("shareTo") { data, callback -> shareContent(data, callback) }
        registerHandler("openApp") { data, callback -> launchApp(data, callback) }
        registerHandler("hideTopView") { data, callback -> setTitleBarHidden(data, callback) }
        registerHandler("clickImage") { data, callback -> openImagePreview(data, callback) }
        registerHandler("saveImage") { data, callback -> saveImageToAlbum(data, callback) }
        registerHandler("clearHistory") { data, callback -> clearWebHistory(data, callback) }
        registerHandler("getRequestHeader") { data, callback ->
            getRequestHeader(
                data,
                callback,
            )
        }
        registerHandler("startRecord") { data, callback -> startRecord(data, callback) }
        registerHandler("stopRecord") { data, callback -> stopRecord(data, callback) }
        registerHandler("playVoice") { data, callback -> playVoice(data, callback) }
        registerHandler("pauseVoice") { _, _ -> }
        registerHandler("chooseImage") { data, callback -> chooseImages(data, callback) }
        registerHandler("chooseVideo") { data, callback -> chooseVideos(data, callback) }
        registerHandler("previewImage") { data, callback -> previewImages(data, callback) }
        registerHandler("scanQRCode") { data, callback -> startQrScan(data, callback) }
        registerHandler("goToCamera") { data, callback -> openCamera4(data, callback) }
        registerHandler("goAbort") { data, callback -> closePage(data, callback) }
        registerHandler("requestApi") { data, callback -> requestApi(data, callback) }
        registerHandler("linkToSubApp") { data, callback -> openSubAppLink(data, callback) }
        registerHandler("embedVideoPlayer") { data, callback -> embedVideoPlayer(data, callback) }
        registerHandler("destroyVideoPlayer") { data, callback -> destroyVideoPlayer(data, callback) }
        registerHandler("onShareSuccess") { data, callback -> setShareListener(data, callback) }
        registerHandler("uploadFile") { data, callback -> uploadFile(data, callback) }
        registerHandler("getServicePage") { data, callback -> openServicePage(data, callback) }
        registerHandler("stopUnload") { data, callback -> showStopUnloadDialog(data, callback) }
        registerHandler("createShortCut") { data, callback -> createShortcut(data, callback) }
        registerHandler("vibrateFeedback") { data, callback -> vibrateByLevel(data, callback) }
        registerHandler("applicationState") { data, callback -> setStatusCallback(data, callback) }
        registerHandler("getHealthDayData") { data, callback -> getHealthData(data, callback) }
        registerHandler("getStepDayData") { data, callback -> getStepData(data, callback) }
        registerHandler("creditRulesUpdate") { data, callback -> updateIntegral(data, callback) }
        registerHandler("goUniWallet") { data, callback -> openUniWallet(data, callback) }
        registerHandler("interactivePopDisabled") { data, callback -> setInteractivePopDisabled(data, callback) }
    }

    /**
     * Shows the activity's share button for "1" and hides it for any other value; the context is
     * cast to BaseActivity, so it must be one.
     */
    private fun setShareButtonVisible(context: Context?, showShareButton: String?) {
        if (context != null) {
            (context as BaseActivity<*>).showShareButton(TextUtils.equals("1", showShareButton))
        }
    }

    /**
     * Forwards each call to the wrapped handler unchanged, and drops it when that handler is null.
     */
    private class JsCallbackWrapper(val handler: JsHandler?) : JsHandler {
        override fun handle(data: String?, callback: JsCallback?) {
            handler?.handle(data, callback)
        }
    }

    /**
     * Holds the callback captured when the share started, so a later setShareListener call does
     * not affect a share already in progress.
     */
    private class ShareResultListener(private val callback: JsCallback?) : UMShareListener {
        override fun onStart(media: SHARE_MEDIA?) {}

        /**
         * Success is reported as an empty string; errors and cancellations send nothing to the
         * page.
         */
        override fun onResult(media: SHARE_MEDIA?) {
            callback?.onCallBack("")
        }

        override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {}

        override fun onCancel(media: SHARE_MEDIA?) {}
    }

    /**
     * Installs a fresh result listener from the current shareCallback and then opens the share
     * panel; the context must be a BaseActivity.
     */
    private fun shareWithDefaultPanel(context: Context?, shareInfo: ShareInfo) {
        if (context != null) {
            ShareManager.getInstance().setShareListener(ShareResultListener(shareCallback))
            ShareManager.getInstance().share(context as BaseActivity<*>, shareInfo, false)
        }
    }

    /**
     * Saves the callback that callbackStatus later notifies.
     */
    fun setStatusCallback(objectString: String?, callback: JsCallback?) {
        statusCallback = callback
    }

    /**
     * 回调错误json，错误码 -1
     */
    private fun callbackError(callback: JsCallback?) {
        // The page sees {"errorCode":"-1","errorMessage":""}.
        callbackWithCode(callback, "-1")
    }

    private fun callbackWithCode(callback: JsCallback?, errorCode: String) {
        callbackWithMessage(callback, errorCode, "")
    }


    /**
     * Null or empty input makes Gson return null, which ends the call without a dialog or reply.
     */
    fun showStopUnloadDialog(jsonStr: String?, callback: JsCallback?) {
        val jsonBean = Gson().fromJson(jsonStr, XhJsStopUnloadBean::class.java)
        if (jsonBean == null) {
            return
        }
        // The button index the dialog reports is sent as text, e.g. "1", and a null index becomes
        // "null".
        fragment.showBackDialog(
            jsonBean.text, jsonBean.sureText, jsonBean.cancelText,
        ) { which: Int? ->
            callback?.onCallBack(which.toString())
        }
    }

    /**
     * Built by string templating, so the output is
     * {"errorCode":"<code>","errorMessage":"<message>"}, e.g.
     * {"errorCode":"1","errorMessage":"..."} from the step and health readers.
     */
    private fun callbackWithMessage(callback: JsCallback?, errorCode: String, errorMessage: String) {
        val errorJson = "{\"errorCode\":\"$errorCode\",\"errorMessage\":\"$errorMessage\"}"
        callback?.onCallBack(errorJson)
    }

    /**
     * Only replaces the share data stored on the activity and opens no panel; the context must be
     * a BaseActivity.
     */
    private fun updateShareContent(context: Context?, shareInfo: ShareInfo?) {
        if (context != null) {
            (context as BaseActivity<*>).updateShareData(shareInfo)
        }
    }

    /**
     * 回调出参json，附带 errorCode 0
     *
     * @param data 入参
     */
    private fun callbackSuccess(data: Any?, callback: JsCallback?) {
        // Gson serializes the bean and errorCode "0" is added alongside its fields, e.g.
        // {"userInfo":{...},"errorCode":"0"}. Gson leaves out null fields by default.
        val dataJsonObject = JSONObject(Gson().toJson(data))
        dataJsonObject.put("errorCode", "0")
        callback?.onCallBack(dataJsonObject.toString())
    }

    /**
     * Uploads at most one file, taken from data.file, as multipart field "file" to "url"; a
     * request with no "url" is ignored. Replies follow requestApi: body text on success, empty
     * string on error.
     */
    private fun uploadFile(strJson: String?, callback: JsCallback?) {
        // Only the app's own pages may upload files.
        if (strJson != null && ClientUtils.isAppUrl(fragment.webView.url)) {
            val jsonObject = JSONObject(strJson)
            if (jsonObject.has("url")) {
                val url = jsonObject.optString("url")
                val fileList = ArrayList<String>()
                if (jsonObject.has("data")) {
                    val data = jsonObject.optJSONObject("data")
                    if (data != null && data.has("file")) {
                        fileList.add(data.optString("file"))
                    }
                }
                try {
                    // The MultipartBody cast and any exception thrown while building or
                    // subscribing are caught below, and in that case no reply is sent.
                    val builder = MultipartUtils.createMultipartBody(HashMap(), hashMapOf("file" to fileList)) as MultipartBody
                    HttpClientManager.getInstance()
                        .createService(ApiService::class.java)
                        .upload(url, HashMap(), builder.parts)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Response<ResponseBody>> {
                            override fun onSubscribe(d: Disposable) {}

                            override fun onNext(t: Response<ResponseBody>) {
                                callback?.onCallBack(t.body()?.string())
                            }

                            override fun onError(e: Throwable) {
                                callback?.onCallBack("")
                            }

                            override fun onComplete() {}
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 获取用户信息
     */
    private fun callbackUserInfo(callback: JsCallback?) {
        // When no user bean exists the bean is sent with default field values, still marked with
        // errorCode "0".
        val userInfo = XhJsUserInfoBean()
        val userBean = UserManager.getInstance().userInfo
        if (userBean != null) {
            // userid and m2ouid both prefer m2oId and fall back to id when m2oId is empty.
            userInfo.userid = if (TextUtils.isEmpty(userBean.m2oId)) userBean.id else userBean.m2oId
            userInfo.picurl = userBean.headimgAudited
            userInfo.username = userBean.usernameAudited
            userInfo.telephone = userBean.phone
            userInfo.real_name = userBean.realname
            userInfo.m2ouid = if (TextUtils.isEmpty(userBean.m2oId)) userBean.id else userBean.m2oId
            userInfo.real_name_certificate = userBean.verifyState.toString()
            userInfo.userTokenKey = UserTokenStore.instance.getToken()
            userInfo.user_identification = ""
        }
        val result = XhJsUserParam()
        result.userInfo = userInfo
        callbackSuccess(result, callback)
    }

    /**
     * The argument is a bare level string, not JSON: "warning" vibrates for 300 ms, "error" for
     * 600 ms, and any other non-empty value, e.g. "success", for 100 ms. Empty input does nothing.
     */
    private fun vibrateByLevel(jsonStr: String?, callback: JsCallback?) {
        if (jsonStr == null || jsonStr.isEmpty()) {
            return
        }
        var time = 100L
        when (jsonStr) {
            "warning" -> time = 300L
            "error" -> time = 600L
        }
        VibrateUtils.vibrate(time)
    }

    /**
     * Called from outside the bridge to push a status to the page as a JSON object holding the
     * status; with no registered callback nothing is sent.
     */
    fun callbackStatus(status: Int) {
        val xhJsStatusBean = XhJsStatusBean()
        xhJsStatusBean.status = status
        statusCallback?.onCallBack(Gson().toJson(xhJsStatusBean))
    }

    private fun buildWalletUrl(url: String): String {
        val walletUrl = StringBuilder(url)
        try {
            val callbackScheme = "exampleapp://" + AppUtils.getAppPackageName() + "/webpage_exampleapp"
            val encodeScheme = URLEncoder.encode(callbackScheme, "UTF-8")

            if (TextUtils.equals(url, "dcep://uniwallet")) {
                walletUrl.append("?") //Add "?" if the url does not contain parameters at all.
            } else {
                walletUrl.append("&") // "&" is added when appending parameters to an existing link.
            }

            walletUrl.append("sourceApplication=").append(encodeScheme)
        } catch (e: UnsupportedEncodingException) {
            LogUtil.e("exception occurred in encodeUrl | " + e.message)
        }

        return walletUrl.toString()
    }

    /**
     * Multi-image picker with up to "count" selections, whose results go through handleImageResult
     * as a JSON array; getInt throws when "count" is missing.
     */
    fun chooseImages(objectString: String?, callback: JsCallback?) {
        if (objectString != null) {
            val jsonObject = JSONObject(objectString)
            val count = jsonObject.getInt("count")
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(count)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .selectionMedia(ArrayList())
                .previewEggs(true)
                .minimumCompressSize(1000)
                .recordVideoSecond(60)
            fragment.startActivityBack = { result ->
                handleImageResult(result, callback)
            }
            val intent = Intent(context, PictureSelectorActivity::class.java)
            fragment.startActivityLauncher.launch(intent)
        }
    }

    /**
     * Video picker with the camera entry enabled. "count" defaults to 1 when absent or when the
     * argument text does not contain "count"; results go through handleVideoResult.
     */
    fun chooseVideos(objectString: String?, callback: JsCallback?) {
        var count = 1
        if (objectString != null && objectString.contains("count")) {
            val jsonObject = JSONObject(objectString)
            count = jsonObject.optInt("count", 1)
        }
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofVideo())
            .maxSelectNum(count)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(2)
            .previewImage(true)
            .previewVideo(true)
            .enablePreviewAudio(true)
            .isCamera(true)
            .isZoomAnim(true)
            .enableCrop(false)
            .compress(true)
            .synOrAsy(true)
            .glideOverride(160, 160)
            .hideBottomControls(true)
            .isGif(false)
            .freeStyleCropEnabled(true)
            .selectionMedia(ArrayList())
            .previewEggs(true)
            .minimumCompressSize(1000)
            .recordVideoSecond(60)
        fragment.startActivityBack = { result ->
            handleVideoResult(result, callback)
        }
        val intent = Intent(context, PictureSelectorActivity::class.java)
        fragment.startActivityLauncher.launch(intent)
    }

    /**
     * 清除H5历史记录
     */
    fun clearWebHistory(objectString: String?, callback: JsCallback?) {
        // Clears the WebView's back-forward list, so a later goBack cannot return to earlier
        // pages.
        fragment.webView.clearHistory()
    }

    /**
     * 预览图片
     */
    fun openImagePreview(jsonstr: String?, callback: JsCallback?) {
        // Opens the photo viewer on one image at index 0; empty input returns without navigating.
        if (TextUtils.isEmpty(jsonstr)) {
            return
        }
        val imagePrevieBean: XhJsImageBean =
            Gson().fromJson(jsonstr, object : TypeToken<XhJsImageBean>() {}.type)
        val imageUrl = imagePrevieBean.url
        ARouter.getInstance().build("/news/photoDetail")
            .withString("picString", imageUrl)
            .withInt("photo_index", 0)
            .navigation()
    }

    /**
     * Builds a pinned home-screen shortcut whose intent opens the splash activity with a data URI
     * carrying outLink_android, using the downloaded bitmap as icon and the bean's name as label.
     */
    private fun createShortcutIcon(
        xhJsServicePageBean: XhJsShortcutInfoBean,
        bitmap: Bitmap,
    ) {
        val mHelper = ShortcutHelper.getInstance()
        val info =
            ShortcutInfoCompat.Builder(context, SignUtils.encode(xhJsServicePageBean.name))
        val intent = Intent(
            context,
            NavigationHelper.getActivityClass("/main/SplashActivity"),
        )
        // The link is appended after redirect_url= as it stands, without URL encoding.
        intent.data =
            Uri.parse("examplemedia-app-id://h5?redirect_url=" + xhJsServicePageBean.outLink_android)
        ShortcutUtils.setIntent(info, intent, Intent.ACTION_VIEW)
        val build = info.setIcon(IconCompat.createWithBitmap(bitmap))
            .setShortLabel(xhJsServicePageBean.name)
            .setAlwaysBadged()
            .build()
        // Results are shown only as toasts; the page's callback is not used. A permission denial
        // opens a dialog that links to the system settings.
        mHelper.requestPinShortcut(context, build, callback = object : ShortcutCallback {
            override fun onCreated(success: Boolean, requestCode: Int, executor: ShortcutExecutor) {
                ToastHelper.show(if (success) "创建成功" else "创建失败，请前往设置检查应用快捷方式权限是否开启")
            }

            override fun onUpdated(success: Boolean) {
                ToastHelper.show("更新成功")
            }

            override fun onPermissionDenied(context: Context, requestCode: Int, executor: ShortcutExecutor) {
                CommonDialog.Builder(activity)
                    .setTitle("快捷方式未开启")
                    .setMessage("检测到权限未开启，请前往系统设置，为此应用打开\"创建桌面快捷方式\"的权限。")
                    .setNegativeText("取消")
                    .setPositiveText("前往设置")
                    .setListener(object : CommonDialog.OnDialogClickListener {
                        override fun onConfirm() {
                            ShortcutHelper.getInstance().openPermissionSettings(context)
                        }

                        override fun onCancel() {}

                        override fun onConfirmText(text: String?) {}
                    })
                    .build()
                    .showDialog()
            }
        })
    }

    /**
     * Maps 1 to success, 2 to cancel and 3 to failed; any other state gives an empty string.
     */
    private fun buildStateJson(state: Int): String? {
        when (state) {
            1 -> return "{\"state\":\"success\"}"
            2 -> return "{\"state\":\"cancel\"}"
            3 -> return "{\"state\":\"failed\"}"
        }
        return ""
    }

    fun startRecord(objectString: String?, callback: JsCallback?) {
    }

    fun stopRecord(objectString: String?, callback: JsCallback?) {
    }

    fun playVoice(objectstring: String?, callback: JsCallback?) {
    }

    fun getRequestHeader(objectString: String?, callback: JsCallback?) {
    }

    //region 分享

    fun shareContent(strJson: String?, callback: JsCallback?) {
        // An argument with showShareButton only toggles the share button. Otherwise the share
        // fields are copied into a ShareInfo, which either replaces the activity's share data when
        // updateShareData is "1" or opens the share panel at once.
        if (TextUtils.isEmpty(strJson)) {
            return
        }
        val shareBean: XhJsShareBean =
            Gson().fromJson(strJson, object : TypeToken<XhJsShareBean>() {}.type)
        val showShareButton = shareBean.showShareButton
        if (!TextUtils.isEmpty(showShareButton)) {
            setShareButtonVisible(context, showShareButton)
        } else {
            val info = ShareInfo()
            info.shareUrl = (shareBean.contentURL)
            info.shareTitle = (shareBean.title)
            info.shareSummary = (shareBean.brief)
            info.sharePic = (shareBean.imageLink)
            if (TextUtils.equals("1", shareBean.updateShareData)) {
                updateShareContent(context, info)
            } else {
                shareWithDefaultPanel(context, info)
            }
        }
    }
    //endregion

    fun setInteractivePopDisabled(objectString: String?, callback: JsCallback?) {
        // not implemented
    }

    /**
     * 读取当日步数数据，仅支持华为手机。
     */
    fun getStepData(objectstring: String?, callback: JsCallback?) {
        // Replies with errorCode "1" when RomUtils.isHuawei() is false, before any parsing.
        if (!RomUtils.isHuawei()) {
            callbackWithMessage(callback, "1", "非华为手机")
            return
        }
        var date: String? = null
        try {
            if (objectstring != null) {
                // A plain substring test decides whether to parse, so any argument containing the
                // text "date" is read as JSON; an empty or missing date falls back to today as
                // yyyy-MM-dd.
                if (objectstring.contains("date")) {
                    val jsonObject = JSONObject(objectstring)
                    date = jsonObject.optString("date")
                }
            }
            if (date == null || date.isEmpty()) {
                date =
                    DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd")
            }
            val keyList =
                ArrayList<String>()
            keyList.add("health_kit_read_step")
            // The health helper receives the callback and is responsible for the reply.
            HealthKitHelper.readDayData(activity, date, keyList, callback)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as getStepData, but requests the heart-rate and blood-pressure keys for the day.
     */
    fun getHealthData(objectstring: String?, callback: JsCallback?) {
        if (!RomUtils.isHuawei()) {
            callbackWithMessage(callback, "1", "非华为手机")
            return
        }
        var date: String? = null
        try {
            if (objectstring != null) {
                if (objectstring.contains("date")) {
                    val jsonObject = JSONObject(objectstring)
                    date = jsonObject.optString("date")
                }
            }
            if (date == null || date.isEmpty()) {
                date =
                    DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd")
            }
            val keyList =
                ArrayList<String>()
            keyList.add("health_kit_read_heart_rate")
            keyList.add("health_kit_read_blood_pressure")
            HealthKitHelper.readDayData(activity, date, keyList, callback)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 积分更新，已登录时通过事件总线分发新的积分值。
     */
    fun updateIntegral(objectString: String?, callback: JsCallback?) {
        // 判断 App 是否已登录
        if (!UserManager.getInstance().hasUserId()) return
        // availableScore must be a decimal integer string, e.g. "120" posts
        // UpdateIntegralEvent(120); an empty or missing value posts nothing.
        if (objectString != null && objectString.isNotEmpty()) {
            val json = JSONObject(objectString)
            val availableScore = json.optString("availableScore")
            if (availableScore.isNotEmpty()) {
                val score = Integer.valueOf(availableScore)
                // 通过事件总线，分发事件，交给订阅者处理；
                // 更新缓存中的积分值
                EventBus.getDefault().post(
                    UpdateIntegralEvent(score.toInt()),
                )
            }
        }
    }

    /**
     * 播放流媒体视频
     */
    fun embedVideoPlayer(objectString: String?, callback: JsCallback?) {
        // Places a native player over the WebView. The dp margins are converted to px, the width
        // is what remains of the screen, and the height is width × aspect_ratio. Example: left and
        // right 16 dp at 3× density on a 1080 px screen gives x = 48, width = 1080 − 48 − 48 =
        // 984, and ratio 0.5625 gives height 553.
        if (objectString != null) {
            try {
                val jsonObject = JSONObject(objectString)
                val url = jsonObject.optString("url")
                val ratio = jsonObject.optString("aspect_ratio")
                // A missing or non-numeric aspect_ratio throws here and is caught below, so
                // nothing is embedded.
                val aspectRatio = ratio.toFloat()
                val left = jsonObject.optInt("left", 0).toFloat()
                val right = jsonObject.optInt("right", 0).toFloat()
                val top = jsonObject.optInt("top", 0).toFloat()
                val playerX = SizeUtils.dp2px(left)
                val playerY = SizeUtils.dp2px(top)
                val playerWidth =
                    ScreenUtils.getScreenWidth() - playerX - SizeUtils.dp2px(right)
                val playerHeight = (playerWidth * aspectRatio).toInt()
                VideoPlayerHelper.getInstance().embed(
                    fragment.webView,
                    url,
                    playerX,
                    playerY,
                    playerWidth,
                    playerHeight,
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun openMap(objectString: String?, callback: JsCallback?) {
    }

    fun destroyVideoPlayer(objectString: String?, callback: JsCallback?) {
        VideoPlayerHelper.getInstance().destroy()
    }

    fun openServicePage(jsonStr: String?, callback: JsCallback?) {
        // serviceType "service" logs an open of the given service; "service_page" alternates, so
        // the first call passes true, the second false, and so on. Null or empty input returns
        // early.
        val servicePage = Gson().fromJson(jsonStr, XhJsServicePageBean::class.java)
        if (servicePage == null) {
            return
        }
        if (servicePage.serviceType == "service") {
            StatisticsManager.getInstance().openService(servicePage.service_id, servicePage.service_name)
        } else if (servicePage.serviceType == "service_page") {
            StatisticsManager.getInstance().showServicePage(!servicePageToggled)
            servicePageToggled = !servicePageToggled
        }
    }

    /**
     * Returns early on missing input or an empty outLink_android; otherwise downloads the icon
     * with Glide and creates the shortcut once the bitmap is ready. A failed download creates
     * nothing.
     */
    fun createShortcut(strJson: String?, callback: JsCallback?) {
        val servicePage = Gson().fromJson(strJson, XhJsShortcutInfoBean::class.java)
        if (servicePage == null) {
            return
        }
        if (servicePage.outLink_android.isNullOrEmpty()) {
            return
        }
        Glide.with(context).asBitmap().load(servicePage.iconUrl).into(
            object : CustomTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    createShortcutIcon(servicePage, bitmap)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            },
        )
    }

    /**
     * 获取定位信息
     */
    private fun requestLocation(objectStr: String?, callback: JsCallback?) {
        // A latitude or longitude of exactly 0.0 is treated as failure and answered with errorCode
        // "-1". On success the fields are read from the LocationHelper singleton rather than from
        // the lambda arguments, with coordinates converted to strings.
        LocationRequester.request(activity) { latitude, longitude ->
            if (latitude == 0.0 || longitude == 0.0) {
                // 定位失败
                callbackError(callback)
            } else {
                // 定位成功
                val location = XhJsLocationBean()
                location.longitude = LocationHelper.getInstance().longitude.toString()
                location.latitude = LocationHelper.getInstance().latitude.toString()
                location.provinces = LocationHelper.getInstance().province
                location.city = LocationHelper.getInstance().city
                location.area = LocationHelper.getInstance().district
                location.address = LocationHelper.getInstance().address
                location.parameter = ""
                callbackSuccess(location, callback)
            }
        }
    }

    /**
     * Fields are set first, then the user agent is extended to "<current UA> m2oSmartCity_365
     * <versionName>", and the handlers are registered last, so the page can only call the bridge
     * once construction is complete.
     */
    init {
        this.activity = fragment.requireActivity()
        this.context = fragment.requireContext()
        val currentUA =
            fragment.webView.settings
                .userAgentString
        // 在原有 UA 后追加自定义标识与应用版本
        val versionName: String = AppUtils.getAppVersionName()
        fragment.webView.settings.setUserAgent("$currentUA m2oSmartCity_365 $versionName")
        registerJsHandlers()
    }
}
