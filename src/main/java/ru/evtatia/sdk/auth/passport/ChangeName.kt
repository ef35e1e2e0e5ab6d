/*
 * Passport command carrying an optional name, with equality and hashing based only on that name.
 */
package ru.evtatia.sdk.auth.passport

internal class ChangeName(val name: String?) : PassportCommand() {
    override fun toString() = "ChangeName(name=$name)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeName) return false
        if (name != other.name) return false
        return true
    }

    /**
     * A null name hashes to 0 through Kotlin's nullable hashCode, which fits equals treating two
     * null names as equal.
     */
    override fun hashCode(): Int = name.hashCode()
}
