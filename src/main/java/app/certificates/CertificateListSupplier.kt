/*
 * Wraps a connection's handshake as a no-argument function that returns its peer certificates as
 * X509Certificate values, keeping the handshake's order.
 */
package app.certificates

import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import okhttp3.internal.connection.RealConnection as CertificateHolder

class CertificateListSupplier(
    private val certificateHolder: CertificateHolder
) : Lambda<List<X509Certificate>>(0), Function0<List<X509Certificate>> {
    override fun invoke(): List<X509Certificate> {
        // Throws NullPointerException if the connection has no handshake.
        val source = certificateHolder.handshake()!!
        // Each certificate is cast one by one, so any certificate that is not X.509 throws
        // ClassCastException.
        return source.peerCertificates.map { it as X509Certificate }
    }
}
