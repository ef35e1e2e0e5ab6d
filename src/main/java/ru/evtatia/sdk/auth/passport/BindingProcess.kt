package ru.evtatia.sdk.auth.passport

import ru.evtatia.sdk.auth.api.account.model.ConnectSocialAccountEnterOAuthCode
import ru.evtatia.sdk.auth.api.account.model.UserAccount

/**
 * Состояние ожидание завершения привязки аккаунтов
 */
data class BindingProcess(val account: UserAccount, val process: ConnectSocialAccountEnterOAuthCode): PassportEvent()
