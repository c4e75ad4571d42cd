/*
 * The states a request flow of PriraLorViewModel passes through: LoadingStart before the call,
 * then Success with the data or Error with the server's message or the exception thrown, and
 * LoadingEnd (posted to loadingState) once the flow has ended, whatever its outcome.
 */
package priralor.viewmodel

sealed class ResultState<out T> {

    data class Success<out T>(val data: T) : ResultState<T>()

    data class Error(val message: String? = null, val cause: Throwable? = null) : ResultState<Nothing>()

    object LoadingStart : ResultState<Nothing>()

    object LoadingEnd : ResultState<Nothing>()
}
