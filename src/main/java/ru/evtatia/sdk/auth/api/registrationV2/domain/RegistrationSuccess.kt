/*
 * Represents the successful end of a registration flow as a RegistrationProcess value holding an
 * id, a back-stack flag, an access token and an optional social-account binding result. Its equals
 * and hashCode both use all four fields, so two instances match exactly when every field matches.
 */
package ru.evtatia.sdk.auth.api.registrationV2.domain

import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult

internal class RegistrationSuccess(
    override val id: String,
    val addToBackStack: Boolean,
    val accessToken: String,
    val bindSocialAccount: BindSocialAccountResult?
): RegistrationProcess() {
    /**
     * Combines the fields with the 31 multiplier in declaration order. A null bindSocialAccount
     * adds 0, which fits equals, where two nulls count as equal.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + addToBackStack.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + (bindSocialAccount?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegistrationSuccess) return false
        if (id != other.id) return false
        if (addToBackStack != other.addToBackStack) return false
        if (accessToken != other.accessToken) return false
        if (bindSocialAccount != other.bindSocialAccount) return false
        return true
    }

    override fun toString(): String =
        "Success(" +
                "id=$id, " +
                "addToBackStack=$addToBackStack, " +
                "accessToken=$accessToken, " +
                "bindSocialAccount=$bindSocialAccount" +
                ")"
}
