package ru.evtatia.sdk.auth.api.passwordRecovery.method

import com.google.gson.annotations.SerializedName
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess

/**
 * Entity which models successful response from password recovery choose account request.
 *
 * @see PasswordRecoveryChooseAccountResponse this class is subclass of PasswordRecoveryChooseAccountResponse
 * @property process object containing nested properties describing process on password recovery.
 */
data class PasswordRecoveryChooseAccountSuccessResponse(
    @SerializedName("process")
    val process: PasswordRecoveryProcess
) : PasswordRecoveryChooseAccountResponse()
