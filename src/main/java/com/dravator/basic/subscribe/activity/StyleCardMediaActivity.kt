/*
 * Shows a search box above a SubscribeListFragment that is tied to a style card id taken from the
 * route extras. initView2 injects the extra, binds the views, gets the input method service and
 * then wires the search box. initSearch ends by creating the fragment with first argument 2 and
 * showing it in fl_content, so listFragment is set before any search or clear click can happen.
 * The keyboard's search action shows that same fragment again and, when text is present and the
 * fragment is attached, hands it the raw text. The clear icon appears once the trimmed text is
 * non-empty, and only the clear click hides it.
 */
package com.dravator.basic.subscribe.activity

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.fragment.SubscribeListFragment

@Route(path = "/subscribe/StyleCardMediaActivity")
class StyleCardMediaActivity : BaseActivity<Nothing>() {


    @BindView(12180)
    lateinit var etSearch: EditText

    @BindView(11393)
    lateinit var delete_key: ImageView

    @BindView(11145)
    lateinit var flContent: FrameLayout

    @Autowired
    @JvmField
    var styleCardId: String? = null

    lateinit var inputMethodManager: InputMethodManager

    lateinit var listFragment: SubscribeListFragment

    override fun getContentView(): Int {
        return R.layout.activity_subsribe_search
    }

    override fun initView2() {
        // Must run before initSearch, because newInstance reads styleCardId; when the intent has
        // no extras, styleCardId stays null.
        ARouter.getInstance().inject(this)
        // Binding must come before any use of the lateinit views, or reading them throws
        // UninitializedPropertyAccessException.
        ButterKnife.bind(this)
        inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        initSearch()
    }

    override fun getStatusBarColor(): String? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Branches on the clicked view's id. Clear empties the box, hides the icon and shows the
     * existing fragment again without starting a new search; back closes the screen.
     */
    @OnClick(11393, 11375)
    fun onViewClicked(view: View) {
        val id = view.id
        if (id == R.id.iv_clear) {
            etSearch.setText(null)
            delete_key.visibility = View.GONE
            showFragment(R.id.fl_content, listFragment)
        } else if (id == R.id.iv_back) {
            finish()
        }
    }

    private fun initSearch() {
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Trims the text before checking it, so input of only spaces does not show the
                // clear icon.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    delete_key.visibility = View.VISIBLE
                }
            }
        })
        etSearch.setOnEditorActionListener { view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!::listFragment.isInitialized) {
                        listFragment = SubscribeListFragment.newInstance(
                            1,
                            etSearch.getText().toString(),
                            styleCardId
                        )
                    }
                    showFragment(
                        R.id.fl_content,
                        listFragment
                    )
                    // Empty text skips both the search and the keyboard hiding, but the fragment
                    // is still shown above; the search gets the untrimmed text.
                    if (!TextUtils.isEmpty(etSearch.text.toString())) {
                        // A fragment that is not yet attached does not receive the keyword.
                        if (listFragment.isAdded) {
                            listFragment.search(etSearch.getText().toString())
                        }
                        inputMethodManager.hideSoftInputFromWindow(
                            etSearch.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                    // Returning false reports the search action as not consumed; every other
                    // action returns true and counts as handled.
                    return@setOnEditorActionListener false
                }
            return@setOnEditorActionListener true
        }
        if (!::listFragment.isInitialized) {
            listFragment = SubscribeListFragment.newInstance(
                2,
                etSearch.getText().toString(),
                styleCardId
            )
        }
        flContent.visibility = View.VISIBLE
        showFragment(R.id.fl_content, listFragment)
    }
}
