/*
 * Binds one recommended friend row: name, avatar and a follow button whose text, text color and
 * background follow the friend's isAttention value.
 */
package topic.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.strait.StraitFriendData
import util.ImageLoader
import net.dravator.topics.R

class RecommendFriendAdapter :
    com.chad.library.adapter.base.BaseQuickAdapter<StraitFriendData, BaseViewHolderKt>(R.layout.sc_item_recommend_strait_friend) {

    override fun convert(holder: BaseViewHolderKt, item: StraitFriendData) {
        // A null username shows as empty text.
        holder.setText(R.id.tv_name, item.username ?: "")

        ImageLoader.with(context)
            .placeholder(R.drawable.ic_user_default)
            .load(item.headimg)
            .into(holder.getView(R.id.iv_image))

        val view = holder.getView<TextView>(R.id.tv_attention)
        // Only isAttention == 1 counts as followed; 0 or any other value shows the follow style.
        // Both branches set all three properties, so a recycled row never keeps the other state's
        // look.
        if (item.isAttention == 1) {
            view.setText(R.string.followed)
            view.setTextColor(ContextCompat.getColor(context, R.color.theme_second_text_color))
            view.setBackgroundResource(R.drawable.shape_corner_3_gray_bg)
        } else {
            view.setText(R.string.follow)
            view.setTextColor(ContextCompat.getColor(context, R.color.white))
            view.setBackgroundResource(R.drawable.item_community_public_plate_select_blue)
        }

    }
}
