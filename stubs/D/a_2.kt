// Stand-in for D.a_2.a, compose-foundation's throwIllegalArgumentException (InlineClassHelper), the check the
// lowered weight() body runs.
package D

object a_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
