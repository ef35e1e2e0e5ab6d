package ru.evtatia.sdk.auth.router

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime

/**
 * Groups the serializable routes. The data classes join the back stack unless a caller passes
 * false, while IdentificationInfo has no such choice.
 */
internal class AuthRoute {

    /**
     * Route to the login entry screen.
     */
    @Serializable
    data class LoginEnter(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime,
        val passwordRecoverySuccess: Boolean = false,
        override val isAddedToBackStack: Boolean = true,
    ) : BackStackRoute

    /**
     * Route to the email entry screen.
     */
    @Serializable
    data class EmailEnter(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime? = null,
        val prefilledEmail: String? = null,
        override val isAddedToBackStack: Boolean = true,
    ) : BackStackRoute

    /**
     * Route to the identification info screen; it is never added to the back stack.
     */
    @Serializable
    data object IdentificationInfo : BackStackRoute {
        /**
         * This is a getter because a data object has no constructor, so callers cannot pass a
         * different value.
         */
        override val isAddedToBackStack: Boolean
            get() = false
    }
}
