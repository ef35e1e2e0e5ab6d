package app.flow2

import Z.S0_2
import Z.W_2

/**
 * Kind selects the result: 2 calls the stored function, 3 reads a list, 4 the Boolean, any other
 * kind above 4 flips the Boolean.
 */
class ValueSupplier(val source: W_2<Any?>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when(kind) {
            2-> (source.value as () -> Any?).invoke()
            1-> F.i(source.value as B8.j_2)
            3-> (source as S0_2<*>?)?.value as List<*>?
            4-> (source.value as Boolean)
            0-> CloseWindowContinuation(source.value as B8.j_2)
            else->{
                source.value=!(source.value as Boolean)
                Unit
            }
        }
    }
}
