package graphics

/** Argument checks of the drawing code (app/classfile/ServiceAdapter.kt:511). */
object Errors {
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
