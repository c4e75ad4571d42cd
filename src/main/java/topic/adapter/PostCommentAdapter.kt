/*
 * Binds post comments into sc_item_post_comment rows in one of two modes chosen by isChildStyle:
 * top-level comments with up to two inline reply previews, or child replies whose text may start
 * with the name being replied to. Each bind fills avatar, name, time, child count and region, then
 * content, praise state and reply previews, in that order. The praise icon comes from a local
 * database lookup on every bind, and a PAYLOAD_PRAISE update redraws only that part. commentName
 * is the name each child reply's target is compared with, to decide whether the reply prefix is
 * shown.
 */
package topic.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.model.response.strait.PostCommentData
import com.chad.library.adapter.base.BaseQuickAdapter
import app.support.DateUtils
import net.dravator.topics.R

class PostCommentAdapter(
    private val isChildStyle: Boolean = false,
    private val commentName: String = ""
) : BaseQuickAdapter<PostCommentData, BaseViewHolderKt>(R.layout.sc_item_post_comment) {

    init {
        addChildClickViewIds(
            R.id.sc_tv_praise, R.id.sc_tv_reply_first,
            R.id.sc_tv_reply_second, R.id.sc_tv_reply_more
        )
    }

    companion object {
        /**
         * An integer payload; when it arrives, only bindPraise is re-run instead of the whole row.
         */
        const val PAYLOAD_PRAISE = 666
    }

    override fun convert(holder: BaseViewHolderKt, item: PostCommentData) {
        Glide.with(context)
            .load(item.headImage)
            .placeholder(R.drawable.ic_user_default)
            .into(holder.getView<ImageView>(R.id.sc_iv_head))
        holder.setText(R.id.sc_tv_name, item.userName)
        holder.setText(R.id.sc_tv_time, DateUtils.formatTime(item.createtime))
        // The child count shows blank rather than "0" when the count is zero or negative.
        holder.setText(R.id.sc_tv_child_num, if (item.commentCount > 0)  item.commentCount.toString() else "")
        if (item.region.isNullOrEmpty()) {
            holder.setVisible(R.id.tv_comment_ip, false)
        } else {
            holder.setVisible(R.id.tv_comment_ip, true)
            holder.setText(R.id.tv_comment_ip, item.region)
        }

        bindContent(holder, item)
        bindPraise(holder, item)
        bindReplies(holder, item)
    }

    override fun convert(holder: BaseViewHolderKt, item: PostCommentData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Payloads are cast to Int, so only integer payloads are expected here; the loop stops
        // after the first PAYLOAD_PRAISE, because refreshing the praise view again would change
        // nothing.
        for (payload in payloads) {
            when (payload as Int) {
                PAYLOAD_PRAISE -> {
                    bindPraise(holder, item)
                    break
                }
            }
        }
    }

    private fun bindContent(helper: BaseViewHolderKt, data: PostCommentData) {
        var replyName = data.replyName
        // Plain content is shown for top-level rows, for replies with no target and for replies
        // aimed at commentName itself; only replies to someone else get the highlighted prefix.
        if (!isChildStyle || TextUtils.isEmpty(replyName) || TextUtils.equals(replyName, commentName)) {
            helper.setText(R.id.sc_tv_content, data.content)
        } else {
            // The text is the reply prefix, replyName, "：" and the content. replyName is non-empty
            // in this branch, so the later !! cannot fail. For replyName "abc" the span runs from
            // 2 to 6, which covers the name and the "：" after it.
            val style = SpannableStringBuilder()
            style.append(context.getString(R.string.string_reply)).append(replyName).append("：").append(data.content)
            // Highlights the reply target's name, starting after the two-character reply prefix
            style.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_theme_blue)), 2,
                replyName!!.length + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            helper.setText(R.id.sc_tv_content, style)
        }
    }

    private fun bindPraise(holder: BaseViewHolderKt, data: PostCommentData) {
        val tvPraise = holder.getView<TextView>(R.id.sc_tv_praise)
        tvPraise.text = data.praiseCount.toString()
        // find is called with 4 and the comment id. A null result gives the normal icon and any
        // record gives the selected one, so the icon follows local state while the number comes
        // from praiseCount.
        val praise = AppDataBase.getInstance(tvPraise.context).praiseDao().find(4, data.id)
        if (praise == null) {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    tvPraise.context,
                    R.drawable.sc_ic_post_comment_praise_normal
                ), null, null, null
            )
        } else {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    tvPraise.context,
                    R.drawable.sc_ic_post_comment_praise_selected
                ), null, null, null
            )
        }
    }

    private fun bindReplies(holder: BaseViewHolderKt, data: PostCommentData) {
        val list = data.childrenComment
        // Child-style rows never show nested previews, and top-level rows hide the reply block
        // when there are no children.
        if (isChildStyle || list.isNullOrEmpty()) {
            holder.setGone(R.id.sc_ll_reply, true)
        } else {
            holder.setGone(R.id.sc_ll_reply, false)
            val item0 = list[0]
            holder.setText(R.id.sc_tv_reply_first, buildReplyText(item0))

            val tvSecond = holder.getView<TextView>(R.id.sc_tv_reply_second)
            val tvMore = holder.getView<TextView>(R.id.sc_tv_reply_more)
            // With one child only the first preview shows; with two or more, the second shows as
            // well.
            if (list.size == 1) {
                tvSecond.visibility = View.GONE
                tvMore.visibility = View.GONE
            } else {
                tvSecond.visibility = View.VISIBLE
                val item1 = list[1]
                tvSecond.text = buildReplyText(item1)

                // The "more" line depends on commentCount, not on the list size. With two loaded
                // children and commentCount 7, it shows 7 through string_child_total. With
                // commentCount 2, it stays gone.
                if (data.commentCount > 2) {
                    tvMore.visibility = View.VISIBLE
                    tvMore.text = String.format(context.getString(R.string.string_child_total), data.commentCount)
                } else {
                    tvMore.visibility = View.GONE
                }
            }
        }
    }

    private fun buildReplyText(data: PostCommentData): SpannableStringBuilder {
        val style = SpannableStringBuilder()
        // The text is userName, a space, the reply word, a space, replyName, "：" and content; null
        // parts become empty strings.
        style.append(data.userName ?: "").append(" ").append(context.getString(R.string.sc_string_post_comment_reply)).append(" ")
            .append(data.replyName ?: "")
            .append("：").append(data.content ?: "")
        // Only the author's name is highlighted. For userName "abc" the span is 0 to 3, and a null
        // userName gives an empty span from 0 to 0.
        style.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_theme_blue)), 0,
            data.userName?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return style
    }
}
