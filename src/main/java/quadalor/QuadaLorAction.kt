/*
 * A Transformer whose invoke always calls owner.reset() and returns null. The two public
 * constructors differ only in setting kind to 1 or 0, and they keep neither context, scope nor
 * flag.
 */
package quadalor

import H9.f_2
import functional.Transformer
import scopes.TypeScope

class QuadaLorAction private constructor(
    val kind: Int,
    val owner: RefinerOwner,
    val types: List<Any?>
) : Transformer<f_2, Any?> {

    constructor(
        context: TypeContext,
        owner: RefinerOwner,
        types: List<Any?>,
        scope: TypeScope,
        flag: Boolean
    ) : this(1, owner, types)

    constructor(
        context: TypeContext,
        owner: RefinerOwner,
        types: List<Any?>,
        flag: Boolean
    ) : this(0, owner, types)

    // Both variants only refresh the owner; no refined type is produced.
    override fun invoke(param: f_2): Any? {
        // Both branches do the same thing, so kind does not change the result.
        when (kind) {
            0 -> {
                owner.reset()
                return null
            }

            else -> {
                owner.reset()
                return null
            }
        }
    }

}
