/*
 * Reads one extra from the intent of an AuxTokenIssueActivity, chosen by index. As a no-argument
 * function, it reads nothing until it is invoked.
 */
package ru.evtatia.sdk.auth.auxToken

import ru.evtatia.sdk.auth.api.auxAuthorization.model.AuxTokenScope
import style.TwoFaStyle
import kotlin.jvm.functions.Function0

internal class AuxTokenExtrasReader(
    private val activity: AuxTokenIssueActivity,
    private val index: Int
) : Function0<Any?> {

    // 0: compose style, 1: requested scopes, otherwise: auth center client id
    override fun invoke(): Any? = when (index) {
        // Returns null when the extra is absent.
        0 -> activity.intent.getParcelableExtra<TwoFaStyle?>("ru.evtatia.sdk.auth.auxToken.COMPOSE_STYLE_KEY")
        // Throws if the array is missing. "a:b" becomes from("a", "b"). Entries that do not split
        // on ":" into exactly two parts, and Undefined scopes, are dropped. A missing client id
        // also throws.
        1 -> requireNotNull(activity.intent.getStringArrayExtra("ru.evtatia.sdk.auth.auxToken.SCOPES"))
            .map {
                it.split(":")
                    .takeIf { pair -> pair.size == 2 }
                    ?.let { pair -> AuxTokenScope.from(pair.first(), pair.last()) }
            }
            .filterNotNull()
            .filterNot { scope -> scope is AuxTokenScope.Undefined }
        else -> requireNotNull(activity.intent.getStringExtra("ru.evtatia.sdk.auth.auxToken.AUTH_CENTER_CLIENT_ID"))
    }
}
