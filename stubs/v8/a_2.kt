// Stand-in for v8.a_2, kotlin-stdlib's PlatformImplementations.ReflectThrowable (a private class): a is its
// addSuppressed, looked up as the stdlib does, Throwable's addSuppressed(Throwable) by reflection (null if missing).
package v8

import java.lang.reflect.Method

object a_2 {
    @JvmField
    val a: Method? = Throwable::class.java.methods.find {
        it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
    }
}
