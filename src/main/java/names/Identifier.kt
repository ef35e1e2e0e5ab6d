package names

/** A name read from a class file; asString() gives it as written (app/classfile/ServiceAdapter.kt:238). */
class Identifier(private val name: String) {
    fun asString(): String = name
}
