/*
 * The states a request flow of the community circle passes through: Loading before the call,
 * then Success with the data or Error with the server's message or the exception, and Finished
 * once the flow has ended, whatever its outcome. The priralor requests use LoadingStart and
 * LoadingEnd around the call instead, and may report the exception of an Error as its cause.
 */
package app.api3

sealed class ResultState<out T> {

    data class Success<out T>(val data: T) : ResultState<T>()

    data class Error(
        val message: String? = null,
        val exception: Throwable? = null,
        val cause: Throwable? = exception
    ) : ResultState<Nothing>()

    object Loading : ResultState<Nothing>()

    object Finished : ResultState<Nothing>()

    /** The request started and wants a loading indicator (priralor requests). */
    object LoadingStart : ResultState<Nothing>()

    /** The request ended and the loading indicator goes away (priralor requests). */
    object LoadingEnd : ResultState<Nothing>()
}
