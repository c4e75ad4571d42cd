/*
 * Lists departments by name and tints the selected one.
 */
package ui.channel

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.priralor.PriraLorDeptData
import com.dravator.politics.gy.R
import com.chad.library.adapter.base.BaseQuickAdapter
import views.ViewTints

class DeptAdapter : BaseQuickAdapter<PriraLorDeptData,BaseViewHolderKt>(R.layout.priralor_item_dept) {
    override fun convert(holder: BaseViewHolderKt, item: PriraLorDeptData) {
        holder.getView<TextView>(R.id.tv_name).apply {
            this.text = item.name
            // The colour is chosen from isSelect on every bind, so a recycled row never keeps the
            // red of an earlier selected item.
            ViewTints.setTextColor(this,ContextCompat.getColor(context,if(item.isSelect) R.color.priralor_red_e02717 else R.color.theme_black))
        }
    }
}
