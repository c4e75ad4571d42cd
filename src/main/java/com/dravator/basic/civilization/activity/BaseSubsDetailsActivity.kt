/*
 * Shows the details of a BaseListBean passed in the launching intent by hosting a fragment
 * obtained from ARouter, under a back button and a title. initView2 injects detailsResult and sets
 * up the title bar. It then forwards the bean to the fragment as a Parcelable and shows it in
 * fl_content.
 */
package com.dravator.basic.civilization.activity

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.civilization.R
import com.dravator.basic.civilization.R2
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.practice.BaseListBean
import utils.AppContext

@Route(path = "/civilization/baseSubsDetailsActivity")
class BaseSubsDetailsActivity : BaseActivity<Nothing>() {
    companion object {
        const val DETAILS_RESULT = "details_result"
    }

    /**
     * Filled by inject from the details_result Parcelable extra; it stays null when the extra is
     * absent, and null is then forwarded to the fragment.
     */
    @Autowired(name = DETAILS_RESULT)
    @JvmField
    var detailsResult: BaseListBean? = null

    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageButton

    @BindView(R2.id.tv_title)
    lateinit var tvTitle: TextView

    override fun initView2() {
        ARouter.getInstance().inject(this)
        with(leftBtn) {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_left_back_black)
        }

        with(tvTitle) {
            visibility = View.VISIBLE
            text = AppContext.getString(R.string.detail)
        }
        // The fragment receives the bean under the key detail_result, not under the incoming key
        // details_result.
        val fragment =
            ARouter.getInstance().build("/civilization/BaseSubsDetailsFragment").withParcelable("detail_result", detailsResult).navigation() as Fragment?
        showFragment(R.id.fl_content, fragment)
    }

    override fun getContentView(): Int {
        return R.layout.activity_base_subs_details
    }

    @OnClick(R2.id.left_btn)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.left_btn -> {
                finish()
            }
        }
    }
}
