/*
 * Shows a notice for content that is not public, along with another site's app name and a logo
 * image tied to its download link. initViews injects otherSite and type from the arguments and
 * then asks the presenter for the site info. handleOtherSiteInfo or handleError receive the answer
 * and switch the empty layout. The loaded logo is passed with the download URL to QrCodeUtils, and
 * the result is kept in logoBitmap and recycled when the view is destroyed. otherSiteResult is
 * shared between the load callback and the long-press handler that opens the download link.
 */
package com.dravator.basic.news.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BasePresenterFragment
import com.dravator.basic.dao.model.params.news.OtherSiteParams
import com.dravator.basic.dao.model.response.news.OtherSiteResult
import com.dravator.basic.dao.presenter.news.OtherSitePersenter
import com.dravator.basic.dao.wrapper.news.OtherSiteWrapper
import com.dravator.basic.news.R
import com.dravator.luck.picture.lib.tools.ScreenUtils
import util.ImageLoader
import util.QrCodeUtils

@Route(path = "/news/NonPublicFragment")
class NonPublicFragment : BasePresenterFragment<OtherSitePersenter>(), OtherSiteWrapper.View {

    /**
     * Site key sent as OtherSiteParams.otherSite; null when the argument is missing.
     */
    @Autowired
    @JvmField
    var otherSite: String? = null

    /**
     * Chooses the notice text: TYPE_ARTICLE gives the article message, and every other value,
     * including the default 0, gives the media message.
     */
    @Autowired
    @JvmField
    var type: Int = 0

    /**
     * Set only by a non-null result in handleOtherSiteInfo; until then a long press on the logo
     * does nothing.
     */
    @JvmField
    var otherSiteResult: OtherSiteResult? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_non_public
    }

    @BindView(R.id.base_layout)
    lateinit var base_layout: FrameLayout

    @BindView(R.id.flActionBar)
    lateinit var flActionBar: FrameLayout

    @BindView(R.id.left_btn)
    lateinit var left_btn: ImageButton

    @BindView(R.id.ic_other_close)
    lateinit var ic_other_close: ImageView

    @BindView(R.id.empty_view)
    lateinit var empty_view: EmptyLayout

    @BindView(R.id.other_app_name)
    lateinit var other_app_name: TextView

    @BindView(R.id.other_app_logo)
    lateinit var other_app_logo: ImageView

    @BindView(R.id.tvContent)
    lateinit var tvContent: TextView

    override fun initViews() {
        ARouter.getInstance().inject(this)

        val params = flActionBar.layoutParams as FrameLayout.LayoutParams
        // Top margin equals the status bar height, so the action bar sits just below the status
        // bar.
        params.setMargins(0, ScreenUtils.getStatusBarHeight(mActivity), 0, 0)
        flActionBar.layoutParams = params

        // The empty layout shows state 2 while the request runs; handleError then sets 1, a
        // non-null result sets 4 and a null result sets 9.
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING)
        // Reuses a presenter already given through setPresenter and builds one only if none
        // exists.
        if (mPresenter == null) {
            mPresenter = OtherSitePersenter(context, this)
        }

        val otherSiteParams = OtherSiteParams()
        otherSiteParams.otherSite = otherSite
        mPresenter.requestOtherSiteInfo(otherSiteParams)
        left_btn.setOnClickListener { mActivity.finish() }
        ic_other_close.setOnClickListener { mActivity.finish() }

        other_app_logo.setOnLongClickListener {
            // Returns false, leaving the long press unhandled, until a result with a non-empty
            // download URL has arrived.
            if (otherSiteResult == null || TextUtils.isEmpty(otherSiteResult!!.downloadUrl)) {
                return@setOnLongClickListener false
            }
            val contentUrl = Uri.parse(otherSiteResult!!.downloadUrl)
            val intent = Intent()
            // ACTION_VIEW with the download URL as data lets the system choose which app opens the
            // link.
            intent.action = "android.intent.action.VIEW"
            intent.data = contentUrl
            startActivity(intent)
            true
        }
        if (type == TYPE_ARTICLE) {
            tvContent.setText(R.string.string_non_public_article)
        } else {
            tvContent.setText(R.string.string_non_public_media)
        }
    }


    @JvmField
    var logoBitmap: Bitmap? = null;
    override fun onDestroyView() {
        super.onDestroyView()

        // Nulling the field after recycle keeps a second onDestroyView from recycling the same
        // bitmap again.
        if (logoBitmap != null) {
            logoBitmap!!.recycle()
            logoBitmap = null
        }
    }

    override fun setPresenter(presenter: OtherSiteWrapper.Presenter) {
        mPresenter = presenter as OtherSitePersenter
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun handleError(isStatusError: Boolean, requestSource: String, errorCode: Int, msg: String) {
        empty_view.setErrorType(EmptyLayout.NETWORK_ERROR)
    }

    override fun handleOtherSiteInfo(result: OtherSiteResult?) {
        // A null result leaves base_layout as it was and shows state 9.
        if (result != null) {
            otherSiteResult = result
            base_layout.visibility = View.VISIBLE
            empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT)
            ImageLoader.load(
                Bitmap::class.java,
                ImageLoader.TYPE_ORIGINAL,
                context,
                result.getLogo(),
                object : CustomViewTarget<ImageView, Bitmap>(other_app_logo) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {}
                    // On success, the bitmap built from the download URL and the loaded logo
                    // replaces the logo view's image. If createQrCode returns null, or the load
                    // fails (onLoadFailed is empty), nothing is set on the view.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        logoBitmap = QrCodeUtils.createQrCode(context, result.getDownloadUrl(), resource)
                        if (logoBitmap != null) {
                            other_app_logo.setImageBitmap(logoBitmap)
                        }
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {}
                })
            other_app_name.setText(result.getName())
        } else {
            empty_view.setErrorType(EmptyLayout.NO_CONTENT)
        }
    }

    companion object {
        const val TYPE_ARTICLE = 1
        const val TYPE_MEDIA = 2
    }
}
