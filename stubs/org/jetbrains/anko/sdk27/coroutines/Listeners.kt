/* Stand-in for Anko (org.jetbrains.anko.sdk27.coroutines, anko-sdk27-coroutines), which no
 * registry serves: a click listener whose handler is a coroutine. */
@file:JvmName("AnkoCoroutineListenersStandIn")

package org.jetbrains.anko.sdk27.coroutines

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Runs [handler] in a new coroutine on every click. The coroutine starts at once on the clicking
 * (main) thread, so a handler that never suspends has finished when the click returns; after a
 * suspension it resumes in [context].
 */
fun View.onClick(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnClickListener { v ->
        CoroutineScope(context).launch(start = CoroutineStart.UNDISPATCHED) {
            handler(v)
        }
    }
}
