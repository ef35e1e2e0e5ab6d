/*
 * Shares one instance over EvveRioValue and an insertion-ordered set.
 */
package evverio.dto

import java.util.Collections
import java.util.LinkedHashSet
import ka.M_2
import kotlin.reflect.KClass

class ClassCache(
    kClass: KClass<EvveRioValue<*>>,
) : M_2<EvveRioValue<*>>(kClass) {
    companion object {
        @JvmField
        val instance: ClassCache = ClassCache(EvveRioValue::class)

        /**
         * Calls are synchronized singly; iteration needs manual locking on the set.
         */
        @JvmField
        val entries: Set<Any> = Collections.synchronizedSet(LinkedHashSet())
    }
}
