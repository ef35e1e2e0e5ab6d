package functional.support

import U8.Q
import kotlin.jvm.internal.j_2

/**
 * Function reference to [Q.T0], registered under the name `declaresDefaultValue`.
 */
object DeclaresDefaultValueRef :
    j_2(1, Q::class.java, "declaresDefaultValue", "declaresDefaultValue()Z", 0), Function1<Any?, Any?> {
    /**
     * Non-Q input throws ClassCastException; the Boolean result is returned boxed.
     */
    override fun invoke(input: Any?): Any {
        return (input as Q).T0()
    }
}
