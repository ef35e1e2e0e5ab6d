package ru.evtatia.sdk.auth.api.auxAuthorization.model

/**
 * One permission a client app asks an aux token for, written "service:permission" in the
 * SCOPES extra. A pair the auth center cannot name is Undefined and is dropped before the request.
 */
sealed class AuxTokenScope {

    data class Named(val service: String, val permission: String) : AuxTokenScope()

    data object Undefined : AuxTokenScope()

    companion object {
        fun from(service: String, permission: String): AuxTokenScope =
            if (service.isBlank() || permission.isBlank()) Undefined else Named(service, permission)
    }
}
