/*
 * Hands each non-empty message, with the string ALI_LIVE_PUSH, to d40.a_2; empty messages are
 * dropped.
 */
package app.livepush

import android.text.TextUtils

object LivePushLogger {
    fun log(message: String) {
        if (!TextUtils.isEmpty(message)) {
            d40.a_2.q("ALI_LIVE_PUSH").a(message)
        }
    }
}
