package app.certificates

import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

class CertificateListSupplier(
    private val certificateHolder: CertificateHolder
) : Lambda<List<X509Certificate>>(0), Function0<List<X509Certificate>> {
    override fun invoke(): List<X509Certificate> {
        // Throws NullPointerException if the holder's source is null.
        val source = certificateHolder.source!!
        // Each certificate is cast; a non-X509 entry throws ClassCastException.
        return source.certificates().map { it as X509Certificate }
    }
}
