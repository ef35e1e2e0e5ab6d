package app.holder2

/**
 * An option that can be switched off and is known by a short tag.
 */
interface OptionHolder {
    fun isEnabled(): Boolean

    val defaultTag: String
}
