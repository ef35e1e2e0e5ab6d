/*
 * Describes the registration step that asks for an email. It carries an id, a back-stack flag, an
 * optional email to prefill and an optional list of accounts. Equality and hashing cover all four
 * fields.
 */
package ru.evtatia.sdk.auth.api.registrationV2.domain

import ru.evtatia.sdk.auth.api.model.Account

internal class SetEmail(
    override val id: String,
    val addToBackStack: Boolean,
    val prefilledEmail: String?,
    val accounts: List<Account>?
) : RegistrationProcess() {
    /**
     * Each nullable field hashes as 0. The list hashes by its elements, so the same accounts in
     * the same order give the same result.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + addToBackStack.hashCode()
        result = 31 * result + (prefilledEmail?.hashCode() ?: 0)
        result = 31 * result + (accounts?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetEmail) return false
        if (id != other.id) return false
        if (addToBackStack != other.addToBackStack) return false
        if (prefilledEmail != other.prefilledEmail) return false
        if (accounts != other.accounts) return false
        return true
    }

    override fun toString(): String =
        "SetEmail(" +
                "id=$id, " +
                "addToBackStack=$addToBackStack, " +
                "prefilledEmail=$prefilledEmail, " +
                "accounts=$accounts" +
                ")"
}
