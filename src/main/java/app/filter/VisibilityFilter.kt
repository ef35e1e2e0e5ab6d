/*
 * Acts as a TraversalHandler whose test, visit and result behave according to kind, reading its
 * input from arg and keeping its outcome in holder. For every kind, test returns true while no
 * outcome is recorded, and result returns the recorded outcome.
 */
package app.filter

import app.descriptors.JavaClassDescriptor
import app.filter.rules.VisibilityKind
import app.filter.rules.VisibilityRules
import app.jvm.JvmSignatures
import functional.Transformer
import java.io.Serializable
import kotlin.jvm.internal.Ref

// kind 0: remembers whether the predicate ever matched; kind 1: resolves the visibility of a
// member of a JDK class; any other kind: keeps the first node accepted by the predicate.
class VisibilityFilter(
    val arg: Any?,
    val holder: Serializable,
    val kind: Int,
) : TraversalHandler() {

    /**
     * The argument order is swapped here: the predicate becomes arg, the ref becomes holder, and
     * kind is 2.
     */
    constructor(
        ref: Ref.ObjectRef<Any?>,
        test: Transformer,
    ) : this(test, ref, 2)

    override fun test(obj: Any?): Boolean = when (kind) {
        0 -> {
            val matched = (arg as Transformer).invoke(obj) as Boolean
            val holder = holder as BooleanArray
            if (matched) {
                holder[0] = true
            }
            // Once the predicate matches, holder[0] stays true, so test returns false from then
            // on.
            !holder[0]
        }

        1 -> {
            val descriptor = obj as JavaClassDescriptor
            val id = JvmSignatures.signature(descriptor, arg as String)
            val ref = holder as Ref.ObjectRef<VisibilityKind?>
            // The sets are checked in this order and the first hit wins. An id found in none of
            // them leaves element null, so test keeps returning true.
            when {
                VisibilityRules.hidden.contains(id) ->
                    ref.element = VisibilityKind.HIDDEN
                VisibilityRules.visible.contains(id) ->
                    ref.element = VisibilityKind.VISIBLE
                VisibilityRules.deprecatedListMethods.contains(id) ->
                    ref.element = VisibilityKind.DEPRECATED_LIST_METHODS
                VisibilityRules.drop.contains(id) ->
                    ref.element = VisibilityKind.DROP
            }
            ref.element == null
        }

        else -> (holder as Ref.ObjectRef<Any?>).element == null
    }

    override fun visit(node: Any?) {
        if (kind == 2) {
            val ref = holder as Ref.ObjectRef<Any?>
            val filterRef = arg as Transformer
            // Checking element first keeps only the first accepted node and skips the predicate
            // after that.
            if (ref.element == null && filterRef.invoke(node) as Boolean) {
                ref.element = node
            }
        }
    }

    override fun result(): Any? = when (kind) {
        0 -> (holder as BooleanArray)[0]
        1 -> (holder as Ref.ObjectRef<VisibilityKind?>).element
            ?: VisibilityKind.NOT_CONSIDERED
        else -> (holder as Ref.ObjectRef<Any?>).element
    }
}
