/*
 * Runs the search screen. The user enters a keyword by typing, by tapping a saved history entry or
 * by speaking into a speech dialog, and the matching results fragment is shown in fl_body_search.
 * Route extras are injected first. Saved keywords are then read from SearchHistoryStore under
 * "HISTOTY_" + toolType and listed through searchAdapter. performSearch reads the field text,
 * saveHistory moves the keyword to the front of historyList, and doSearch places the fragment that
 * getChannelSearchFragment picks for toolType. The item callbacks, the clear button and
 * saveHistory all change the shared historyList, and each change is written back under that same
 * key.
 */
package com.dravator.basic.main.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.permission.BaseFragment2
import app.support.SearchKeywordRecorder
import app.support.SpeechConfigLoader
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.config.AppTheme.ToolType
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import com.dravator.basic.main.search.fragment.SearchMainFragment
import history.SearchHistoryAdapter
import news.reporter.BaseAdapter2
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import speech.Dialog2
import speech.DialogBuilder
import statistics.StatisticsManager
import bh.CommentDialogHelper
import bh.ConfigManager
import app.support.NetworkUtils
import bh.SearchHistoryStore
import util.StringUtils
import util.ToastHelper
import vm.DialogConfig
import vm.DialogContext
import voice.DialogProvider
import voice.SpeechDialog

@Route(path = "/main/searchActivity")
class SearchActivity : BaseActivity<Nothing>() {
    /**
     * Holds the results fragment. doSearch makes it visible; it is hidden again when the field
     * regains focus or is cleared, so the history list shows through.
     */
    @BindView(R2.id.fl_body_search)
    lateinit var flBodySearch: FrameLayout
    @BindView(R2.id.ll_searchhistory)
    lateinit var rlSearchHistory: RelativeLayout
    @BindView(R2.id.et_searchkey)
    lateinit var etSearchkey: EditText
    @BindView(R2.id.tv_search)
    lateinit var tvSearch: TextView
    @BindView(R2.id.iv_clear)
    lateinit var ivClear: ImageView
    @BindView(R2.id.emptyview)
    lateinit var emptyView: EmptyLayout
    @BindView(R2.id.iv_speech)
    lateinit var ivSpeech: ImageView
    @BindView(R2.id.recyclerview)
    lateinit var recyclerview: LRecyclerView
    @BindView(R2.id.iv_history_clear)
    lateinit var clearHistory: ImageView
    /**
     * Filled from the "search_key" extra at start. It is later overwritten by performSearch from
     * the field, or by a tapped history entry, and is read by saveHistory and doSearch.
     */
    @JvmField
    @Autowired(name = "search_key")
    var searchKey: String? = null
    /**
     * Newest keyword first. loadHistory replaces this list with the stored one, so any change made
     * here lasts only if it is passed to SearchHistoryStore.saveList.
     */
    @JvmField
    var historyList: MutableList<String> = ArrayList()
    lateinit var searchAdapter: SearchHistoryAdapter
    /**
     * Chooses both the suffix of the history storage key and the results fragment built by
     * getChannelSearchFragment.
     */
    @JvmField
    @Autowired(name = "toolType")
    public var toolType: String? = null
    @JvmField
    @Autowired(name = "channelId")
    public var channelId: String? = null
    /**
     * Filled from the extra named "type". It is forwarded as "type" only to the rft and politic
     * results fragments.
     */
    @JvmField
    @Autowired(name = "type")
    public var searchType = 0
    /**
     * Forwarded only to SearchMainFragment when toolType is news.
     */
    @JvmField
    @Autowired(name = "is_home_news")
    public var isHomeNews = false

    /**
     * Created on the first tap of the speech icon and then kept for reuse. onStop and onDestroy
     * also handle it still being null.
     */
    @JvmField
    var speechDialog: SpeechDialog? = null
    @JvmField
    var speechConfig: DialogProvider? = null
    /**
     * Injection has to come first because the history key and the initial search depend on
     * toolType and searchKey. initHistoryList must run before loadHistory, which fills
     * searchAdapter.
     */
    override fun initView2() {
        ARouter.getInstance().inject(this)
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)
        tvSearch.setText("取消")
        initHistoryList()
        loadHistory()
        etSearchkey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    ivClear.visibility = View.GONE
                } else {
                    ivClear.visibility = View.VISIBLE
                }
            }
        })
        // The keyboard search action runs performSearch and returns false. Every other editor
        // action returns true, so it counts as handled.
        etSearchkey.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                return@setOnEditorActionListener false
            }
            true
        }
        etSearchkey.isFocusable = true
        etSearchkey.isFocusableInTouchMode = true
        etSearchkey.requestFocus()
        // Regaining focus hides the results and reloads history, so editing a keyword goes back to
        // the history view. The clear icon shows only while the field is focused and has text.
        etSearchkey.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (!TextUtils.isEmpty(etSearchkey.text.toString())) {
                    ivClear.visibility = View.VISIBLE
                } else {
                    ivClear.visibility = View.GONE
                }
                flBodySearch.visibility = View.GONE
                loadHistory()
            } else {
                ivClear.visibility = View.GONE
            }
        }
        // With no injected keyword, the keyboard opens after 200 ms so that the focused field can
        // attach first. With a keyword, the field is filled and searched at once.
        if (TextUtils.isEmpty(searchKey)) {
            etSearchkey.postDelayed({
                showKeyboard()
            }, 200)
        } else {
            etSearchkey.setText(searchKey)
            performSearch()
        }
    }

    private fun showKeyboard() {
        CommentDialogHelper.showSoftInput(this@SearchActivity, etSearchkey)
    }

    /**
     * Receives the text produced by the speech dialog. It fills the field with the caret at the
     * end and searches. The delayed post queued before performSearch hides the keyboard 200 ms
     * later, so it stays closed over the results.
     */
    private fun setSearchKey(key: String) {
        if (etSearchkey != null) {
            etSearchkey.setText(key)
            etSearchkey.setSelection(key.length)
            etSearchkey.postDelayed({
                toggleInputMethod(false)
            }, 200)
            performSearch()
        }
    }

    /**
     * The dialog passes its result text to setSearchKey and takes a SpeechConfig as its provider.
     * Its window gets a transparent status bar only when immersion is enabled and this activity
     * uses one.
     */
    private fun initSpeechDialog() {
        val dialog = SpeechDialog(this)
        speechDialog = dialog
        dialog.setOnResultListener { setSearchKey(it) }
        speechConfig = SpeechConfig()
        speechDialog?.setDialogProvider(speechConfig)
        if (ConfigManager.getInstance().isImmersionEnabled() && isTransparentStatusBar) {
            applyTransparentStatusBar(speechDialog?.window)
        }
    }

    private fun showSpeechDialog() {
        speechDialog?.show()
    }

    override fun getContentView(): Int {
        return R.layout.activity_search
    }

    /**
     * Wraps searchAdapter in a LRecyclerViewAdapter with pull-to-refresh off and no-more set. A
     * tapped entry becomes searchKey and goes straight to doSearch, skipping saveHistory, so its
     * position in the history stays the same.
     */
    private fun initHistoryList() {
        searchAdapter = SearchHistoryAdapter(context)
        recyclerview.adapter = LRecyclerViewAdapter(searchAdapter)
        recyclerview.setNoMore(true)
        recyclerview.setPullRefreshEnabled(false)
        recyclerview.layoutManager = LinearLayoutManager(context)
        searchAdapter.setOnItemClickListener { position: Int, bean: Any, v: View ->
            val content = bean as String
            searchKey = content
            etSearchkey.setText(content)
            doSearch()
            etSearchkey.clearFocus()
            ivClear.visibility = View.GONE
        }
        searchAdapter.setOnItemViewClickListener(object : BaseAdapter2.OnItemViewClickListener {
            override fun itemViewClick(baseAdapter: BaseAdapter2<*, *>, v: View, position: Int) {
                // Removes the entry at that position from historyList and from the adapter's data
                // list, redraws, and saves historyList. If the adapter's list is left empty, the
                // panel is hidden and error type 18 is set.
                if (v.id == R.id.del) {
                    historyList.removeAt(position)
                    baseAdapter.getDataList().removeAt(position)
                    baseAdapter.notifyDataSetChanged()
                    SearchHistoryStore.saveList(context, "HISTOTY_" + toolType, historyList)
                    if (baseAdapter.getDataList().size <= 0) {
                        rlSearchHistory.visibility = View.GONE
                        emptyView.setErrorType(EmptyLayout.NO_SEARCH_HISTORY)
                    }
                }
            }
        })
    }

    /**
     * Checks run in order. An empty keyword only shows a toast. With no network, error type 1 is
     * set and tvSearch is re-enabled before the method returns early, so tvSearch is enabled
     * again in all three cases. Otherwise the keyboard is hidden, the container is shown, and the fragment
     * for toolType is placed before the keyword is recorded and reported.
     */
    private fun doSearch() {
        if (TextUtils.isEmpty(searchKey)) {
            ToastHelper.show("搜索内容不能为空")
        } else if (!NetworkUtils.isConnected(this)) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
            tvSearch.isEnabled = true
            return
        } else {
            toggleInputMethod(false)
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
            flBodySearch.visibility = View.VISIBLE
            tvSearch.text = "取消"
            val channelSearchFragment = getChannelSearchFragment(searchKey, toolType, channelId, searchType, isHomeNews)
            showFragment(R.id.fl_body_search, channelSearchFragment)
            SearchKeywordRecorder.record(searchKey)
            StatisticsManager.getInstance().onSearch(searchKey)//搜索埋点
        }
        tvSearch.isEnabled = true
    }


    override fun onDestroy() {
        speechDialog?.destroy()
        super.onDestroy()

    }

    override fun onStop() {
        super.onStop()
        speechDialog?.stop()
    }

    /**
     * Puts a non-empty searchKey at the front, removing an existing copy first. With 10 entries,
     * index 9 is dropped. For example, ["a","b"] with key "b" becomes ["b","a"], and 10 entries
     * k0..k9 with key x become [x, k0..k8]. The panel becomes visible when the list was empty.
     */
    fun saveHistory() {
        if (!TextUtils.isEmpty(searchKey)) {
            if (historyList.isEmpty()) {
                rlSearchHistory.visibility = View.VISIBLE
            }
            if (historyList.contains(searchKey)) {
                historyList.remove(searchKey)
                historyList.remove(searchKey)
            }
            if (historyList.size == 10) {
                historyList.removeAt(9)
            }
            historyList.add(0, searchKey!!)
            SearchHistoryStore.saveList(context, "HISTOTY_" + toolType, historyList)
        }
    }

    /**
     * tvSearch stays disabled until doSearch re-enables it. Clearing focus triggers the focus
     * listener only if the field held focus, so the clear icon is also hidden here explicitly.
     */
    fun performSearch() {
        tvSearch.isEnabled = false
        searchKey = StringUtils.getText(etSearchkey)
        saveHistory()
        doSearch()
        etSearchkey.clearFocus()
        ivClear.visibility = View.GONE
    }

    /**
     * Dispatches on the clicked view's id. Clearing the text also hides the results and reloads
     * history.
     */
    @OnClick(R2.id.iv_clear, R2.id.tv_search, R2.id.iv_history_clear, R2.id.et_searchkey, R2.id.iv_speech)
    fun onViewClicked(view: View) {
        val id = view.id
        if (id == R.id.iv_clear) {
            etSearchkey.setText("")
            flBodySearch.visibility = View.GONE
            loadHistory()
        } else if (id == R.id.tv_search) {
            // Acts on the label text: "取消" finishes the screen, while "搜索" searches the raw field
            // text without the StringUtils.getText step.
            if (tvSearch.text.toString().equals("取消")) {
                finish()
            } else if (tvSearch.text.toString().equals("搜索")) {
                tvSearch.isEnabled = false
                searchKey = etSearchkey.text.toString()
                saveHistory()
                doSearch()
            }
        } else if (id == R.id.iv_history_clear) {
            // Empties the in-memory list, the adapter and the stored list together, so a reload
            // finds nothing.
            historyList.clear()
            searchAdapter.clearData()
            SearchHistoryStore.saveList(context, "HISTOTY_" + toolType, historyList)
            rlSearchHistory.visibility = View.GONE
            emptyView.setErrorType(EmptyLayout.NO_SEARCH_HISTORY)
        } else if (id == R.id.iv_speech) {
            // Builds the dialog on first use, hides the keyboard, and shows the dialog 200 ms
            // later.
            if (speechDialog == null) {
                initSpeechDialog()
            }
            toggleInputMethod(false)
            ivSpeech.postDelayed({ showSpeechDialog() }, 200)
        }
    }

    /**
     * Loads the list stored for this toolType. An empty list hides the panel and sets error type
     * 18. Otherwise error type 4 is set and the list is handed to the adapter.
     */
    fun loadHistory() {
        historyList = SearchHistoryStore.getList(context, "HISTOTY_" + toolType)
        if (historyList.isEmpty()) {
            rlSearchHistory.visibility = View.GONE
            emptyView.setErrorType(EmptyLayout.NO_SEARCH_HISTORY)
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
            searchAdapter.setList(true, historyList)
        }
    }

    /**
     * Builds the speech dialog. It is cancelable but not by touching outside, dismisses itself
     * automatically, and passes timeout 3000 and interval 600 to DialogBuilder. Results go to
     * showSpeechResult.
     */
    class SpeechConfig : DialogProvider {
        override fun createDialog(activity: Activity): Dialog2 {
            return DialogBuilder
                .with(activity)
                .setListener(DialogConfig(activity, ::showSpeechResult))
                .setCancelable(true).setCanceledOnTouchOutside(false).setAutoDismiss(true).setDebug(false).setTimeout(3000).setInterval(600)
                .build()
        }

        companion object {
            /**
             * Static so that DialogConfig can take it as a function reference; it passes the
             * dialog context to SpeechConfigLoader.
             */
            @JvmStatic
            fun showSpeechResult(g: DialogContext) {
                SpeechConfigLoader.loadSpeechConfig(g)
            }
        }
    }

    companion object {
        const val TOOL_TYPE_LIVE_TRAIN = "live_train"//直播培训
        const val TOOL_TYPE_LIVE_TASK = "live_task"//直播任务

        /**
         * The two live types are matched by string first and get the keyword inside a "bundle"
         * extra. Any other value goes through ToolType.valueOf, so it must be non-null and a
         * ToolType name, or this throws. The keyword key differs per route (searchKey, keyword,
         * search_key), and unlisted types return null.
         */
        @JvmStatic
        fun getChannelSearchFragment(search_key: String?, toolType: String?, channel_id: String?, type: Int, isHomeNews: Boolean): Fragment? {
            var fragment: Fragment? = null
            if (TextUtils.equals(toolType, TOOL_TYPE_LIVE_TRAIN)) {
                val bundle = Bundle()
                bundle.putString("keyword", search_key)
                fragment = ARouter.getInstance().build("/live_train/fragment/LiveListFragment").withBundle("bundle", bundle).navigation() as Fragment?
            } else if (TextUtils.equals(toolType, TOOL_TYPE_LIVE_TASK)) {
                val bundle = Bundle()
                bundle.putString("keyword", search_key)
                fragment = ARouter.getInstance().build("/live_train/activity/LiveTaskFragment").withBundle("bundle", bundle).navigation() as Fragment?
            } else {
                when (ToolType.valueOf(toolType!!)) {
                    ToolType.news -> {
                        fragment = SearchMainFragment.newInstance(channel_id, search_key, isHomeNews)
                    }
                    ToolType.rft -> {
                        fragment = ARouter.getInstance().build("/rft/rftSerachFragment").withString("searchKey", search_key).withInt("type", type).navigation() as BaseFragment2?
                    }
                    ToolType.video -> {
                        fragment = ARouter.getInstance().build("/news/videoFragment").withString("searchKey", search_key).navigation() as BaseFragment2?
                    }
                    ToolType.scene -> {
                        fragment = ARouter.getInstance().build("/news/liveFragment").withString("searchKey", search_key).navigation() as BaseFragment2?
                    }
                    ToolType.lighthouse -> {
                        fragment = ARouter.getInstance().build("/me/videoListFragment").withString("keyword", search_key).navigation() as Fragment?
                    }
                    // Both types share one fragment, which also receives the channel id.
                    ToolType.community, ToolType.bbs -> {
                        fragment = ARouter.getInstance().build("/community/fragment/CommunitySearchFragment").withString("channelId", channel_id)
                            .withString("search_key", search_key).navigation() as Fragment?
                    }
                    // Takes its arguments as one Bundle instead of separate extras.
                    ToolType.paipai -> {
                        val arg = Bundle()
                        arg.putString("channelId", channel_id)
                        arg.putString("keyword", search_key)
                        fragment = ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", arg).navigation() as Fragment?
                    }
                    ToolType.politic -> {
                        fragment = ARouter.getInstance().build("/politics/politicSearchFragment").withString("searchKey", search_key).withInt("type", type).navigation() as BaseFragment2?
                    }
                    ToolType.wemedia -> {
                        fragment = ARouter.getInstance().build("/subscribe/subscribeSearchFragment").withString("searchKey", search_key).navigation() as BaseFragment2?
                    }
                    ToolType.newScene -> {
                        fragment = ARouter.getInstance().build("/news/LiveNewSearchFragment").withString("searchKey", search_key).navigation() as BaseFragment2?
                    }
                    ToolType.topic -> {
                        fragment = ARouter.getInstance().build("/news/topicFragment").withString("searchKey", search_key).navigation() as BaseFragment2?
                    }
                    else -> {
                    }
                }
            }
            return fragment
        }
    }
}
