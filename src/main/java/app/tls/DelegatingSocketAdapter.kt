/*
 * Defers choosing a concrete SocketAdapter until a socket arrives. The first socket the factory
 * accepts creates the delegate, which is then kept for this adapter's lifetime. configureTls and
 * getSelectedProtocol both go through resolveDelegate. They do nothing, and return null, while no
 * socket has matched.
 */
package app.tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/** 若当前 Socket 匹配 factory 则创建并缓存委托，之后的调用都交给该委托 */
class DelegatingSocketAdapter(
    private val factory: SocketAdapterFactory
) : SocketAdapter {

    /**
     * Written only under the lock and never reset, so later sockets reuse it even when the factory
     * would reject them.
     */
    private var delegate: SocketAdapter? = null

    interface SocketAdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun createAdapter(sslSocket: SSLSocket): SocketAdapter
    }

    override fun isSupported(): Boolean = true

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = factory.matchesSocket(sslSocket)

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        resolveDelegate(sslSocket)?.configureTls(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        resolveDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    /**
     * Both factory-level hooks fall back to the interface defaults, null and false.
     */
    override fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? =
        super.trustManager(sslSocketFactory)

    override fun matchesSocketFactory(sslSocketFactory: SSLSocketFactory): Boolean =
        super.matchesSocketFactory(sslSocketFactory)

    @Synchronized
    private fun resolveDelegate(sslSocket: SSLSocket): SocketAdapter? {
        if (delegate == null && factory.matchesSocket(sslSocket)) {
            delegate = factory.createAdapter(sslSocket)
        }
        return delegate
    }
}
