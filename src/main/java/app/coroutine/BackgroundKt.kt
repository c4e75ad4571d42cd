package app.coroutine

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.newFixedThreadPoolContext

/**
 * Shared background dispatcher used by [async2].
 * */
var pool: ExecutorCoroutineDispatcher = newFixedThreadPoolContext(Runtime.getRuntime().availableProcessors()*2, "bg")

/**
 * Runs [block] asynchronously on [pool].
 *  */
@Deprecated(message = "Use the default pool", replaceWith = ReplaceWith("async(block)", "kotlinx.coroutines.async"))
fun <T> async2(block: () -> T): Deferred<T> = GlobalScope.async(context = pool, block = {
    block()
})

/** Does nothing; [pool] stays open. */
@Deprecated(message = "Use the default pool")
fun releasePool() {
}
