package ru.evtatia.sdk.auth.api.auxAuthorization.model

/** A token issued for another client app; [value] is handed back in the "auxToken" extra. */
data class AuxToken(val value: String)
