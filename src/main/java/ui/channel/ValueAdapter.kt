/*
 * Shows each value entry as a single text row, writing its value field into the tv_name view.
 */
package ui.channel

import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.priralor.PriraLorValueData
import com.dravator.politics.gy.R
import com.chad.library.adapter.base.BaseQuickAdapter

class ValueAdapter : BaseQuickAdapter<PriraLorValueData, BaseViewHolderKt>(R.layout.priralor_item_select_value) {
    override fun convert(holder: BaseViewHolderKt, item: PriraLorValueData) {
        holder.setText(R.id.tv_name,item.value)
    }
}
