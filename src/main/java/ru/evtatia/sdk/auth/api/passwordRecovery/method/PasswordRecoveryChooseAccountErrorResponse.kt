package ru.evtatia.sdk.auth.api.passwordRecovery.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.api.model.ProcessError

/**
 * Entity which models error response from password recovery choose account request.
 *
 * @see PasswordRecoveryChooseAccountResponse this class is subclass of PasswordRecoveryChooseAccountResponse
 * @property error object containing nested properties describing error type and description.
 */
data class PasswordRecoveryChooseAccountErrorResponse(
    @SerializedName("error")
    val error: ProcessError
) : PasswordRecoveryChooseAccountResponse()
