/*
 * Full-screen preview of a post's media: pages through MEDIA_LIST (paths or URLs) with
 * ViewPager2, starting at SELECT_INDEX; MEDIA_TYPE says whether they are pictures or videos (one
 * kind for the whole list). A counter shows "n/total". With SHOW_DEL_BTN a delete button removes
 * the current item; the screen then answers RESULT_OK with the kept paths under MEDIA_LIST
 * (closing when none is left). Tapping the close button, or back, ends it.
 */
package net.dravator.topics.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import topic.adapter.MediaPagerAdapter

@Route(path = "/topics/MediaPreviewActivity")
class MediaPreviewActivity : AppCompatActivity() {

    private val mediaList = ArrayList<String>()
    private var changed = false
    private lateinit var pager: ViewPager2
    private lateinit var counter: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mediaList.addAll(intent.getStringArrayListExtra(KEY_MEDIA_LIST) ?: arrayListOf())
        val mediaType = intent.getIntExtra(KEY_MEDIA_TYPE, 0)
        val showDelete = intent.getBooleanExtra(KEY_SHOW_DEL_BTN, false)

        val root = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        pager = ViewPager2(this)
        pager.adapter = MediaPagerAdapter(this, mediaType, mediaList)
        root.addView(pager, FrameLayout.LayoutParams(MATCH, MATCH))

        counter = label("")
        root.addView(counter, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            .apply { topMargin = dp(24) })
        val close = label("✕").apply { setOnClickListener { finishWithResult() } }
        root.addView(close, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP or Gravity.START)
            .apply { topMargin = dp(24); leftMargin = dp(16) })
        if (showDelete) {
            val delete = label("删除").apply { setOnClickListener { deleteCurrent() } }
            root.addView(delete, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP or Gravity.END)
                .apply { topMargin = dp(24); rightMargin = dp(16) })
        }
        setContentView(root)

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updateCounter()
        })
        val start = intent.getIntExtra(KEY_SELECT_INDEX, 0)
        if (start in mediaList.indices) pager.setCurrentItem(start, false)
        updateCounter()
    }

    private fun deleteCurrent() {
        val index = pager.currentItem
        if (index !in mediaList.indices) return
        mediaList.removeAt(index)
        changed = true
        if (mediaList.isEmpty()) {
            finishWithResult()
            return
        }
        pager.adapter?.notifyDataSetChanged()
        updateCounter()
    }

    private fun updateCounter() {
        counter.text = if (mediaList.isEmpty()) "" else "${pager.currentItem + 1}/${mediaList.size}"
    }

    private fun finishWithResult() {
        if (changed) {
            setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(KEY_MEDIA_LIST, ArrayList(mediaList)))
        }
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finishWithResult()
    }

    private fun label(text: String) = TextView(this).apply {
        this.text = text
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        setPadding(dp(8), dp(8), dp(8), dp(8))
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    companion object {
        const val KEY_MEDIA_LIST = "MEDIA_LIST"
        const val KEY_MEDIA_TYPE = "MEDIA_TYPE"
        const val KEY_SELECT_INDEX = "SELECT_INDEX"
        const val KEY_SHOW_DEL_BTN = "SHOW_DEL_BTN"
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
