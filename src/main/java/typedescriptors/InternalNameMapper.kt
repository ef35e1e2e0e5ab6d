/*
 * Passes strings longer than one character, with ';' and "L", to TextHelper.wrap.
 */
package typedescriptors

import functional.Transformer
import text.TextHelper

object InternalNameMapper : Transformer<String?, String?> {

    override fun invoke(raw: String?): String? {
        // Null throws NullPointerException; empty or one-character input, e.g. "I", is returned
        // unchanged.
        if (raw!!.length > 1) {
            return TextHelper.wrap(';', "L", raw)
        }
        return raw
    }
}
