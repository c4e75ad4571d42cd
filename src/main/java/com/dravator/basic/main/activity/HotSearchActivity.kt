/*
 * Search screen that starts on a history-and-trending view and swaps to a results fragment once a
 * keyword is submitted. Every submission path ends in performSearch: the keyboard action, the
 * button, a history tag, a hot word or a speech result. performSearch reads the box into
 * searchKey, persists it to the per-toolType history, shows the results fragment and reports the
 * keyword. Giving the box focus again removes the results and reloads history, so the two views
 * alternate through focus. searchKey, searchHistory and the two adapters are shared state, and
 * initSearchRecords must run before any history reload because the record adapter is dereferenced
 * with !!.
 */
package com.dravator.basic.main.activity

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bh.CommentDialogHelper
import bh.ConfigManager
import app.support.NetworkUtils
import bh.SearchHistoryStore
import util.StringUtils
import util.ToastHelper
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.flow.FlowLayoutManager
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.model.params.main.SearchKeywordSaveParams
import com.dravator.basic.main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import app.support.SearchKeywordRecorder
import app.support.SpeechConfigLoader
import io.reactivex.Observer
import app.api2.MainApi
import app.api2.NewsApi
import io.reactivex.android.schedulers.AndroidSchedulers
import util.LifecycleTransformer
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import network.HttpClientManager
import io.reactivex.disposables.Disposable
import com.chad.library.adapter.base.listener.OnItemClickListener
import speech.Dialog2
import speech.DialogBuilder
import io.reactivex.schedulers.Schedulers
import com.alibaba.android.arouter.launcher.ARouter
import voice.DialogProvider
import voice.SpeechDialog
import statistics.StatisticsManager
import uj.HotSearchAdapter
import uj.SearchRecordAdapter
import vm.DialogConfig
import vm.DialogContext

@Route(path = "/main/HotSearchActivity")
class HotSearchActivity : BaseActivity<Nothing>() {

    /**
     * Suffix of the history storage key, so each tool type keeps its own list; it is also
     * forwarded to the results fragment. A null value gives the key suffix "null".
     */
    @Autowired
    @JvmField
    var toolType: String? = null

    @Autowired
    @JvmField
    var channelId: String? = null

    @Autowired(name = "is_home_news")
    @JvmField
    var isHomeNews: Boolean = false

    /**
     * Filled from the "type" extra and forwarded unchanged to the results fragment.
     */
    @Autowired(name = "type")
    @JvmField
    var searchType: Int = 0

    /**
     * Holds the incoming key only until initView2 moves it into the hint and nulls it. After that
     * it is the keyword of the current or last search, read by the save, display and upload steps.
     */
    @Autowired(name = "search_key")
    @JvmField
    var searchKey: String? = null

    @BindView(11791)
    lateinit var ivClear: ImageView

    @BindView(12568)
    lateinit var etSearchkey: EditText

    @BindView(11526)
    lateinit var flBodySearch: FrameLayout

    /**
     * Its label doubles as state: 取消 makes a tap close the screen and 搜索 makes it submit. Typing
     * sets 搜索 and a shown result sets 取消.
     */
    @BindView(13055)
    lateinit var tvSearch: TextView

    @BindView(12518)
    lateinit var rvSearchRecords: RecyclerView

    @BindView(12943)
    lateinit var tvHotSearch: TextView

    @BindView(12514)
    lateinit var rvHotSearch: RecyclerView

    @BindView(12478)
    lateinit var rlSearchHistory: RelativeLayout

    @BindView(11427)
    lateinit var emptyView: EmptyLayout

    @BindView(11932)
    lateinit var ivSpeech: ImageView

    var searchRecordAdapter: SearchRecordAdapter? = null
    /**
     * Newest-first keyword history for the current toolType. loadSearchHistory replaces the whole
     * list, so other references to the old list go stale.
     */
    var searchHistory: MutableList<String?> = ArrayList()
    var hotSearchAdapter: HotSearchAdapter? = null
    /**
     * Created on the first speech-icon tap; onStop and onDestroy tolerate it still being null.
     */
    var speechDialog: SpeechDialog? = null
    var dialogFactory: DialogProvider? = null

    /**
     * Supplies the speech dialog's window, with the DialogConfig callback routed to
     * configureDialog.
     */
    inner class DialogFactory : DialogProvider {
        override fun createDialog(activity: Activity): Dialog2 {
            return DialogBuilder.with(activity)
                .setListener(
                    DialogConfig(
                        activity
                    ) { context -> configureDialog(context) })
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setAutoDismiss(true)
                .setDebug(false)
                .setTimeout(3000L)
                .setInterval(600L)
                .build()
        }

        fun configureDialog(context: DialogContext) {
            SpeechConfigLoader.loadSpeechConfig(context)
        }
    }


    /**
     * requestFocus runs before the focus listener is attached, so the initial focus neither
     * removes results nor reloads history; initSearchRecords does the first load itself.
     */
    override fun initView2() {
        ARouter.getInstance().inject(this)
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)
        tvSearch.setText("取消")
        etSearchkey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Clearing the text only hides the clear icon and leaves the label alone; any typed
            // text switches the label to 搜索, so the next tap submits.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    ivClear.visibility = View.GONE
                } else {
                    tvSearch.setText("搜索")
                    ivClear.visibility = View.VISIBLE
                }
            }
        })

        // Keyboard search button
        etSearchkey.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // With an empty box, the hint is searched unless it is still the default prompt.
                // For example, a search_key that startup placed in the hint is searched when the
                // keyboard search action is pressed without typing.
                if (TextUtils.isEmpty(etSearchkey.text)
                    && !TextUtils.equals(
                        getString(R.string.main_write_search_key),
                        etSearchkey.hint.toString().trim { it <= ' ' })
                ) {
                    searchKey = etSearchkey.hint.toString().trim { it <= ' ' }
                    etSearchkey.setText(searchKey)
                }
                performSearch()
                // Returns false for the search action and true for every other action, which marks
                // those as consumed.
                return@setOnEditorActionListener false
            }
            true
        }
        etSearchkey.isFocusable = true
        etSearchkey.isFocusableInTouchMode = true
        etSearchkey.requestFocus()
        // Regaining focus after a search discards the results fragment and shows history again;
        // performSearch clears focus so the next tap on the box triggers this.
        etSearchkey.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    if (!TextUtils.isEmpty(etSearchkey.text.toString())) {
                        ivClear.visibility = View.VISIBLE
                    } else {
                        ivClear.visibility = View.GONE
                    }
                    flBodySearch.removeAllViews()
                    flBodySearch.visibility = View.GONE
                    loadSearchHistory()
                } else {
                    ivClear.visibility = View.GONE
                }
            }
        // An incoming key becomes only the hint, not text, and is nulled so searchKey later
        // reflects only searches the user submits.
        if (!TextUtils.isEmpty(searchKey)) {
            etSearchkey.hint = searchKey
            searchKey = null
        }
        // Toggles the soft keyboard 200 ms after focus was requested.
        etSearchkey.postDelayed({ hideKeyboard() }, 200)
        initSearchRecords()
        initHotSearch()
    }


    private fun hideKeyboard() {
        CommentDialogHelper.toggleSoftInput(this, etSearchkey)
    }


    private fun hideKeyboardDelayed() {
        toggleInputMethod(false)
    }

    /**
     * Fills the search box with the given text and starts a search.
     */
    private fun fillSearchKey(text: String) {
        // Speech results land here: the cursor moves to the end, the keyboard is hidden 200 ms
        // later, and the search runs at once from the new text.
        etSearchkey?.let {
            it.setText(text)
            it.setSelection(text.length)

            it.postDelayed({
                hideKeyboardDelayed()
            }, 200)

            performSearch()
        }
    }

    private fun showSpeechDialog() {
        speechDialog?.show()
    }

    override fun getContentView(): Int = R.layout.activity_search_hot


    /**
     * Keeps at most 10 entries, newest first. A repeated keyword is removed and re-inserted at the
     * front, and with 10 entries index 9 drops before insertion, so [a..j] plus k gives [k, a..i].
     * Only the store is written; the on-screen tags refresh on the next loadSearchHistory.
     */
    fun saveSearchHistory() {
        if (!TextUtils.isEmpty(searchKey)) {
            // Shows the history section for a first entry, since loadSearchHistory hides it when
            // the list is empty.
            if (searchHistory.isEmpty()) {
                rlSearchHistory.visibility = View.VISIBLE
            }
            if (searchHistory.contains(searchKey)) {
                searchHistory.remove(searchKey)
                searchHistory.remove(searchKey)
            }
            if (searchHistory.size == 10) {
                searchHistory.removeAt(9)
            }
            searchHistory.add(0, searchKey)
            SearchHistoryStore.saveList(
                context,
                "HISTOTY_" + toolType,
                searchHistory
            )
        }
    }

    fun performSearch() {
        // Disabled while the search runs; showSearchResult re-enables it at its end.
        tvSearch.isEnabled = false
        // The box text decides the keyword, so callers such as tag clicks set the text before
        // calling this.
        searchKey = StringUtils.getText(etSearchkey)
        saveSearchHistory()
        showSearchResult()
        etSearchkey.clearFocus()
        ivClear.visibility = View.GONE
    }

    fun loadSearchHistory() {
        searchHistory = SearchHistoryStore.getList(
            context,
            "HISTOTY_" + toolType
        )
        if (searchHistory.isEmpty()) {
            rlSearchHistory.visibility = View.GONE
            // The empty layout gets type 18 only when history and hot words are both empty, and
            // the null check lets this run before initHotSearch. Otherwise type 4 is set.
            if (hotSearchAdapter != null && hotSearchAdapter!!.itemCount == 0) {
                emptyView.setErrorType(EmptyLayout.NO_SEARCH_HISTORY)
            }
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
            searchRecordAdapter!!.setList(searchHistory)
        }
    }

    fun showSearchResult() {
        if (TextUtils.isEmpty(searchKey)) {
            ToastHelper.show("搜索内容不能为空")
        } else {
            // Without network the error type is set and the method returns before the results view
            // or label change.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
                tvSearch.isEnabled = true
                return
            }
            toggleInputMethod(false)
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
            flBodySearch.visibility = View.VISIBLE
            // Back to 取消, so the button now closes the screen until the user types again.
            tvSearch.text = "取消"
            val fragment =
                SearchActivity.getChannelSearchFragment(
                    searchKey,
                    toolType,
                    channelId,
                    searchType,
                    isHomeNews
                )
            // Replaces the results container's content with a fragment built from the keyword and
            // the routing extras.
            showFragment(R.id.fl_body_search, fragment)

            uploadSearchKeyword()
        }
        tvSearch.isEnabled = true
    }

    fun initSpeechDialog() {
        speechDialog = SpeechDialog(this)
        // Recognised text goes to fillSearchKey, which submits it as a search.
        speechDialog?.setOnResultListener { text -> fillSearchKey(text) }
        dialogFactory = DialogFactory()
        speechDialog?.setDialogProvider(dialogFactory!!)

        // The dialog window is styled only when the config flag is on and this activity uses a
        // transparent status bar.
        if (ConfigManager.getInstance().isEnabled()) {
            if (this.isTransparentStatusBar()) {
                applyTransparentStatusBar(speechDialog?.getWindow())
            }
        }


    }

    fun initSearchRecords() {
        searchRecordAdapter = SearchRecordAdapter()
        rvSearchRecords.adapter = searchRecordAdapter
        rvSearchRecords.layoutManager = FlowLayoutManager()
        searchRecordAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // A tapped history tag is written into the box, which performSearch reads back;
                // saving then moves that tag to the front.
                searchKey = adapter.getItem(position) as String?
                etSearchkey.setText(searchKey)
                performSearch()
            }
        })
        loadSearchHistory()
    }

    override fun onDestroy() {
        // Releases the speech dialog before the base teardown.
        speechDialog?.release()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Stops speech input whenever the screen stops being visible; the dialog object is kept
        // for reuse.
        speechDialog?.stop()
    }

    @OnClick(
        11791,
        13055,
        11830,
        12568,
        11932,
    )
    /**
     * Dispatches on view id; a click from a bound view with no matching branch does nothing.
     */
    fun onViewClicked(view: View) {
        if (view.id == R.id.iv_clear) {
            // The empty text makes the watcher hide the clear icon; results are removed and
            // history is shown again.
            etSearchkey.setText("")
            flBodySearch.removeAllViews()
            flBodySearch.visibility = View.GONE
            loadSearchHistory()
        } else if (view.id == R.id.tv_search) {
            // A label other than 取消 or 搜索 makes the tap do nothing.
            if (tvSearch.text.toString().equals("取消")) {
                finish()
            } else if (tvSearch.text.toString().equals("搜索")) {
                performSearch()
            }
        } else if (view.id == R.id.iv_history_clear) {
            // Memory, adapter and store are cleared together, so a later reload does not bring
            // entries back. hotSearchAdapter!! requires initHotSearch to have run.
            searchHistory.clear()
            searchRecordAdapter!!.setList(null)
            SearchHistoryStore.saveList(
                context,
                "HISTOTY_" + toolType,
                searchHistory
            )
            rlSearchHistory.visibility = View.GONE
            if (hotSearchAdapter!!.itemCount == 0) {
                emptyView.setErrorType(EmptyLayout.NO_SEARCH_HISTORY)
            }
        } else if (view.id == R.id.iv_speech) {
            if (speechDialog == null) {
                initSpeechDialog()
            }
            // The keyboard is hidden first and the dialog is shown 200 ms later.
            toggleInputMethod(false)
            ivSpeech.postDelayed({ showSpeechDialog() }, 200)
        }
    }


    fun initHotSearch() {
        hotSearchAdapter = HotSearchAdapter()
        rvHotSearch.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .showLastDivider().sizeResId(R.dimen.dimen20).colorResId(R.color.transparent)
                .build()
        )
        rvHotSearch.adapter = hotSearchAdapter
        hotSearchAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // A hot word fills the box and is searched, which also adds it to history.
                searchKey = hotSearchAdapter!!.getItem(position)
                etSearchkey.setText(searchKey)
                performSearch()
            }
        })

        // Fetches hot words tied to this activity's lifecycle. onError does nothing, so a failed
        // request leaves the hot section as the layout defines it.
        HttpClientManager.getInstance().createService(NewsApi::class.java)
            .getHotWordsRx().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LifecycleTransformer.bind(this))
            .subscribe(object : Observer<List<String>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(strings: List<String>) {
                    // The hot section is shown only for a non-empty list. An empty or null reply
                    // sets type 18 only if history is also empty, matching loadSearchHistory.
                    if (strings != null && strings.isNotEmpty()) {
                        tvHotSearch.visibility = View.VISIBLE
                        rvHotSearch.visibility = View.VISIBLE
                        hotSearchAdapter!!.setList(strings)
                        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
                    } else if (searchHistory.isEmpty()) {
                        emptyView.setErrorType(EmptyLayout.NO_SEARCH_HISTORY)
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    fun uploadSearchKeyword() {
        // Records the keyword and statistics, then posts it to the save endpoint; the response and
        // any error are ignored.
        SearchKeywordRecorder.record(searchKey)
        StatisticsManager.getInstance().onSearch(searchKey)
        val param: BaseParam = SearchKeywordSaveParams(searchKey)
        HttpClientManager.getInstance().createService(
            MainApi::class.java
        )
            .saveSearchKeyword(param.getMapNotNull())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LifecycleTransformer.bind(this))
            .subscribe(object : Observer<CommonResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(commonResponse: CommonResponse) {
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }
}
