/*
 * Watches the post text of the new-post screen and colours its publish button: the theme colour
 * while the text has anything besides blanks, light gray otherwise (the publish tap ignores blank
 * text, so the gray tells the user there is nothing to send yet).
 */
package net.dravator.topics.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.dravator.basic.dao.appConifg.AppThemeInstance
import net.dravator.topics.databinding.ScActivityCreateDynamicsBinding

class ContentTextWatcher(
    private val binding: ScActivityCreateDynamicsBinding,
    private val activity: CreateDynamicsActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s ?: binding.etContent.text
        val color = if (text.isNullOrBlank()) Color.LTGRAY else AppThemeInstance.getInstance().themeColor
        activity.titleBar.rightButton.setTextColor(color)
    }
}
