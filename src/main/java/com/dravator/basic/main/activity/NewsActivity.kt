/*
 * Opens a single channel full screen, either one passed in directly or one fetched by code or by
 * id. initView2 injects the routed extras and picks the path. A successful fetch stores its result
 * in channel and sets the title, then either opens the channel's link and finishes or hands the
 * channel to showChannelFragment. showChannelFragment gets the fragment from
 * ChannelFragmentFactory, styles the title bar to suit it and registers it with StatisticsManager.
 * A lookup by code tries the JSON request first and falls back to the code list request when that
 * reply fails or is unsuccessful.
 */
package com.dravator.basic.main.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.main.ChannelInfoParams
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.main.R
import com.dravator.basic.main.fragment.LinkChannelFragment
import app.support.ChannelFragmentFactory
import app.support.StatusBarUtils
import io.reactivex.Observer
import app.api2.MainApi
import app.torvilix.TorviLixListFragment
import lj.AppFlavorConfig
import util.LifecycleTransformer
import network.HttpClientManager
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import auth.redirect.RedirectNavigator
import rn.ChannelInfo
import statistics.StatisticsManager

@Route(path = "/main/NewsActivity")
class NewsActivity : BaseActivity<Nothing>() {
    /**
     * Filled by ARouter injection from the intent extras under the key constants below; a channel
     * passed in directly skips every network lookup unless it is virtual.
     */
    @Autowired(name = CHANNEL_KEY)
    @JvmField
    var channel: ChannelBean? = null

    @Autowired(name = CHANNEL_ID_KEY)
    @JvmField
    var channelId: String? = null

    @Autowired(name = CHANNEL_CODE_KEY)
    @JvmField
    var channelCode: String? = null

    @Autowired(name = CHANNEL_NAME_KEY)
    @JvmField
    var channelName: String? = null

    /**
     * ButterKnife binds these views by resource id; as lateinit properties they throw if read
     * before that binding has happened.
     */
    @BindView(11997)
    lateinit var leftBtn: ImageButton

    @BindView(12790)
    lateinit var titleTv: TextView

    @BindView(12424)
    lateinit var rightBtn: ImageButton

    @BindView(11131)
    lateinit var titleBar: AppBarLayout

    @BindView(11298)
    lateinit var container: LinearLayout

    @BindView(11427)
    lateinit var emptyLayout: EmptyLayout
    override fun getContentView(): Int {
        return R.layout.activity_news
    }

    override fun isFullScreen(): Boolean = true

    override fun initView2() {
        ARouter.getInstance().inject(this)
        StatusBarUtils.initStatusBar(this)
        StatusBarUtils.setStatusBarPadding(this, container)
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        leftBtn.setOnClickListener {
            onBackClick(it)
        }
        titleTv.visibility = View.VISIBLE
        // A non-virtual channel that was passed in is shown at once, and the early return skips
        // the lookup; a null or virtual channel falls through to the fetch below.
        channel?.let {
            if (!it.isVirtual) {
                titleTv.text = it.name
                // The search button appears only on the search variants, and only for the channel
                // whose alias is "jx_wenzhengbaike".
                if (AppFlavorConfig.isSearchVariant() || AppFlavorConfig.isAltSearchVariant()) {
                    if (TextUtils.equals(it.alias, "jx_wenzhengbaike")) {
                        rightBtn.visibility = View.VISIBLE
                        rightBtn.setImageResource(R.drawable.priralor_ic_search)
                        rightBtn.setOnClickListener {
                            onSearchClick(it)
                        }
                    }
                }
                showChannelFragment(it)
                return
            }
        }
        // channelName is only the title until a fetch sets the real name. A non-empty channelCode
        // takes precedence over channelId, so when both are present only the code lookup runs.
        titleTv.text = channelName
        if (!TextUtils.isEmpty(channelCode)) {
            loadChannelByJsonUrl(this, channelCode)
        } else {
            loadChannelById(this, channelId)
        }
    }

    /**
     * A LinkChannelFragment gets the first chance to handle back, and the activity closes only
     * when it returns false; with any other fragment back closes at once.
     */
    private fun onBackClick(view: View) {
        val current = currentFragment
        if (current is LinkChannelFragment) {
            if (!current.onBackPressed()) {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Opens the news search screen scoped to the current channel's id, which is null if no channel
     * has been set.
     */
    private fun onSearchClick(view: View) {
        ARouter.getInstance().build("/main/searchActivity")
            .withString("toolType", AppTheme.ToolType.news.name)
            .withString("channelId", channel?.id)
            .navigation()
    }

    /**
     * These three handlers only set the empty layout's error type to 2; each one is handed to doOnSubscribe
     * in its own request chain.
     */
    private fun onChannelInfoSubscribe(c: Disposable) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
    }

    private fun onChannelListSubscribe(c: Disposable) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
    }

    private fun onChannelJsonSubscribe(c: Disposable) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
    }

    /**
     * Sets index to -1 on the channel before building the fragment. A LinkChannelFragment hides
     * the title bar, drops the status bar padding and has its existing arguments extended so that
     * it takes its title from the HTML, hides its own back button and gets the channel plus a
     * WebBean made from the channel's name and link. A TorviLixListFragment puts the theme colour on
     * the status bar and toolbar, with a white title and back icon. For channel code
     * "xinhua_priralor" the title bar is only hidden.
     */
    fun showChannelFragment(channel: ChannelBean) {
        channel.index = -1
        val fragment = ChannelFragmentFactory.create(this, channel)
        showFragment(R.id.fl_content, fragment)
        if (fragment is LinkChannelFragment) {
            titleBar.visibility = View.GONE
            StatusBarUtils.clearStatusBarPadding(this, container)
            val arguments = fragment.arguments ?: Bundle()
            arguments.putBoolean("getHtmlTitle", true)
            arguments.putBoolean("SHOW_LEFT_BACK", false)
            arguments.putParcelable(NewsActivity.CHANNEL_KEY, channel)
            arguments.putParcelable("web_bean", WebBean(4, channel.name, channel.linkUrl))
            fragment.arguments = arguments
        } else {
            if (fragment is TorviLixListFragment) {
                val color = AppThemeInstance.getInstance().getThemeColor()
                StatusBarUtils.setStatusBarColor(this, color)
                StatusBarUtils.setStatusBarLightIcons(this)
                titleBar.findViewById<View>(R.id.toolbar).setBackgroundColor(color)
                titleTv.setTextColor(ContextCompat.getColor(this, com.dravator.basic.core.R.color.white))
                leftBtn.setImageResource(R.drawable.ic_back_white)
            } else if (TextUtils.equals("xinhua_priralor", channelCode)) {
                titleBar.visibility = View.GONE
            }
        }

        // The fragment's hash code keys both the registration of the channel's name and id and the
        // current page mark, so both calls must use the same fragment instance.
        StatisticsManager.getInstance().register(fragment.hashCode(), ChannelInfo(null, channel.name, channel.id))
        StatisticsManager.getInstance().setCurrentPage(fragment.hashCode())
    }

    /**
     * Fetches the channel by id. A successful reply is stored; a link channel that
     * RedirectNavigator.handleClientUrl takes finishes the activity, and any other is shown through
     * showChannelFragment.
     * An unsuccessful reply or an error shows the deleted-or-offline message, and no retry
     * follows.
     */
    fun loadChannelById(context: Context, id: String?) {
        val params = ChannelInfoParams()
        params.setId(id)
        HttpClientManager.getInstance().createService(MainApi::class.java)
            .getChannelById(params.getMap())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(::onChannelInfoSubscribe)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LifecycleTransformer.bind(this))
            .subscribe(object : Observer<ChannelBean> {
                override fun onComplete() {
                }

                override fun onNext(response: ChannelBean) {
                    if (response.isSuccess) {
                        channel = response
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                        titleTv.text = response.name
                        if (TextUtils.equals(response.sourceType, "link") && RedirectNavigator.handleClientUrl(context, response.linkUrl)) {
                            finish()
                        } else {
                            showChannelFragment(response)
                        }
                    } else {
                        emptyLayout.showError(EmptyLayout.NETWORK_ERROR, "该频道已被删除或下线")
                    }
                }

                override fun onError(e: Throwable) {
                    emptyLayout.showError(EmptyLayout.NETWORK_ERROR, "该频道已被删除或下线")
                }

                override fun onSubscribe(d: Disposable) {
                }

            })
    }

    /**
     * Handles the reply the same way as loadChannelById but looks the channel up by code, sending
     * only non-null parameters. It is the last step of the code path, so a failure here ends in
     * the error message.
     */
    fun loadChannelByCode(context: Context, code: String?) {
        val params = ChannelListParams()
        params.setCode(code)
        HttpClientManager.getInstance().createService(MainApi::class.java).getChildChannelBean(params.getMapNotNull())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(::onChannelListSubscribe)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LifecycleTransformer.bind(this))
            .subscribe(object : Observer<ChannelBean> {
                override fun onNext(response: ChannelBean) {
                    if (response.isSuccess) {
                        channel = response
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                        titleTv.text = response.name
                        if (TextUtils.equals(response.sourceType, "link") && RedirectNavigator.handleClientUrl(context, response.linkUrl)) {
                            finish()
                        } else {
                            showChannelFragment(response)
                        }
                    } else {
                        emptyLayout.showError(EmptyLayout.NETWORK_ERROR, "该频道已被删除或下线")
                    }
                }

                override fun onError(e: Throwable) {
                    emptyLayout.showError(EmptyLayout.NETWORK_ERROR, "该频道已被删除或下线")
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * First lookup for a code: requests the channel JSON named after that code. An unsuccessful
     * reply or an error falls back to loadChannelByCode with the same code, so the error message
     * appears only after both requests have failed.
     */
    fun loadChannelByJsonUrl(context: Context, code: String?) {
        HttpClientManager.getInstance().createService(MainApi::class.java).fetchChannel(String.format("https://channels.example/json/channel/%s.channeljson", code))
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(::onChannelJsonSubscribe)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LifecycleTransformer.bind(this))
            .subscribe(object : Observer<ChannelBean> {
                override fun onNext(response: ChannelBean) {
                    if (response.isSuccess) {
                        channel = response
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
                        titleTv.text = response.name
                        if (TextUtils.equals(response.sourceType, "link") && RedirectNavigator.handleClientUrl(context, response.linkUrl)) {
                            finish()
                        } else {
                            showChannelFragment(response)
                        }
                    } else {
                        loadChannelByCode(context, code)
                    }
                }

                override fun onError(e: Throwable) {
                    loadChannelByCode(context, code)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * Extra keys shared by the injector, initView2's fields and the arguments handed to a
     * LinkChannelFragment.
     */
    companion object {
        const val CHANNEL_KEY = "channel"
        const val CHANNEL_ID_KEY = "channelId"
        const val CHANNEL_CODE_KEY = "channelCode"
        const val CHANNEL_NAME_KEY = "channelName"
    }
}
