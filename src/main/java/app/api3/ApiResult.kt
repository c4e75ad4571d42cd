/*
 * The outcome of one community-circle request as a screen observes it: Success with the data, or
 * Error with the message to show (and the exception, when one was thrown).
 */
package app.api3

sealed class ApiResult<out T> {

    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Error(val error: String? = null, val exception: Throwable? = null) : ApiResult<Nothing>()
}
