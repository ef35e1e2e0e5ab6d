/*
 * Effect that carries a web view error message. Equality and the hash use only the error string,
 * and toString prints the effect as OnWebViewError.
 */
package spay.payment

internal class WebViewErrorEvent(val error: String) : PayEffect {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewErrorEvent) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "OnWebViewError(error=$error)"
    }
}
