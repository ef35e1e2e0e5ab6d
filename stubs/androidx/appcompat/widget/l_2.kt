package androidx.appcompat.widget

import app.events.LifecycleBinder
import com.arkivanov.essenty.lifecycle.Lifecycle
import java.util.Base64

/**
 * R8's merged class androidx.appcompat.widget.l_2 (constructed as l_2(owner, kind) by
 * app/events/LifecycleBinder.java:25 and the left-out app/database2/SupportUtils.kt:1015), declared in no file.
 * ru.fp.sdk.corext.ApiBridge's kind-1 constructor takes one and keeps it (second) without calling it.
 * Kind 6 is LifecycleBinder's second lifecycle listener, added only while the lifecycle is not yet destroyed:
 * it disposes the binder's store when the lifecycle ends, as LifecycleBinder's DESTROYED branch does at once.
 * No other kind is called by a built file, so none is written.
 * M and K are its static Base64 pair that phone/countries/presentation/CountriesUtils.kt's encrypt and decrypt
 * use (:156, :161, :170-171; its comments at :148 and :164 name them); no file calls encrypt or decrypt, so no
 * reader asks for other flags: java.util.Base64's basic encoder and decoder.
 */
class l_2(private val owner: Any? = null, private val kind: Int = 0) : Lifecycle.Callbacks {
    override fun onDestroy() {
        if (kind == 6) {
            (owner as LifecycleBinder).disposable.dispose()
        }
    }

    companion object {
        @JvmStatic fun M(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

        @JvmStatic fun K(text: String): ByteArray = Base64.getDecoder().decode(text)
    }
}
