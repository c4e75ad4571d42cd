/*
 * Defines a per-socket TLS helper contract: matchesSocket decides whether an implementation
 * applies, configureTls prepares a socket with a hostname and protocol list, and
 * getSelectedProtocol reads back the chosen ALPN protocol.
 */
package app.tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * 用于 ALPN 协议选择与 TLS 配置的 Socket 适配接口。
 */
interface SocketAdapter {

    fun matchesSocket(sslSocket: SSLSocket): Boolean
    fun getSelectedProtocol(sslSocket: SSLSocket): String?
    fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)

    /** 默认实现返回 null */
    fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? = null

    fun matchesSocketFactory(sslSocketFactory: SSLSocketFactory): Boolean = false

    fun isSupported(): Boolean
}
