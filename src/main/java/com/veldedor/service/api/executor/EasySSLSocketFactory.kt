package com.veldedor.service.api.executor

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The platform's default trust: certificates are checked against the system CA store, nothing is
 * trusted blindly. OkHttp takes the socket factory together with the trust manager it was built
 * from.
 */
class EasySSLSocketFactory {

    val tm: X509TrustManager = TrustManagerFactory
        .getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }
        .trustManagers
        .filterIsInstance<X509TrustManager>()
        .firstOrNull() ?: throw IllegalStateException("No X509TrustManager in the default TrustManagerFactory")

    val sslFactory: SSLSocketFactory = SSLContext.getInstance("TLS")
        .apply { init(null, arrayOf(tm), null) }
        .socketFactory
}
