/*
 * Maps a throwable to a short Chinese message for display; `when` checks branches top-down, so the
 * specific socket and timeout branches must stay above the general IOException branch that would
 * otherwise catch them.
 */
package app.api3

import exceptions.ServerConnectException
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

object ErrorMessageMapper {
    /**
     * 根据异常类型返回友好的中文提示
     * @param throwable 异常对象
     * @return 友好的错误提示信息
     */
    fun toErrorMessage(throwable: Throwable?): String {
        // A null throwable matches no branch and falls through to the generic network message.
        return when (throwable) {
            // Socket连接异常
            is SocketException -> "服务器连接异常"
            // ServerConnectException
            is ServerConnectException -> "服务器连接失败"
            // 网络超时异常
            is SocketTimeoutException -> "请求超时"
            // IO异常
            is IOException -> "服务器连接失败"
            // CancellationException：返回空提示
            is CancellationException -> ""
            // 其他异常
            else -> "网络异常"
        }
    }
}
