/*
 * Describes the password-entry registration step, with an id and a back-stack flag, and compares
 * by the value of both fields.
 */
package ru.evtatia.sdk.auth.api.registrationV2.domain

internal class SetPassword(
    override val id: String,
    val addToBackStack: Boolean,
): RegistrationProcess() {
    /**
     * Two instances match only when id and addToBackStack are both equal, and hashCode mixes the
     * same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetPassword) return false
        if (id != other.id) return false
        return addToBackStack == other.addToBackStack
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + addToBackStack.hashCode()
        return result
    }

    override fun toString(): String =
        "SetPassword(" +
                "id=$id, " +
                "addToBackStack=$addToBackStack" +
                ")"
}
