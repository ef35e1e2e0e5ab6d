/*
 * Looks up a constant for a MemberSignature in one of a PropertyConstantContext's two collections,
 * chosen by mode. The companion holds one shared loader for each.
 */
package typedescriptors

import functional.BiTransformer

class PropertyConstantLoader(val mode: Int) : BiTransformer<PropertyConstantContext, MemberSignature, Any?> {

    override fun invoke(
        cx: PropertyConstantContext,
        signature: MemberSignature
    ): Any? = when (mode) {
        // Mode 0 reads mapConstants; any other mode, e.g. 1 or 7, reads tableConstants.
        0 -> cx.mapConstants[signature]
        else -> cx.tableConstants[signature]
    }

    companion object {

        @JvmField
        val mapLoader = PropertyConstantLoader(0)

        @JvmField
        val tableLoader = PropertyConstantLoader(1)
    }
}
