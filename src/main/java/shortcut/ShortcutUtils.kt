/*
 * Puts the intent a home-screen shortcut starts, with the given action, into its builder.
 */
package shortcut

import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat

object ShortcutUtils {

    @JvmStatic
    fun setIntent(builder: ShortcutInfoCompat.Builder, intent: Intent, action: String): ShortcutInfoCompat.Builder {
        intent.action = action
        return builder.setIntent(intent)
    }
}
