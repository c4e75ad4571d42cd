/*
 * Shows each value entry as a single text row, writing its value field into the tv_name view.
 */
package ui.channel

import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.priralor.PriraLorValueData
import com.dravator.politics.gy.R
import g4.r

class ValueAdapter : r<PriraLorValueData, BaseViewHolderKt>(R.layout.priralor_item_select_value) {
    override fun E(holder: BaseViewHolderKt, item: PriraLorValueData) {
        holder.setText(R.id.tv_name,item.value)
    }
}
