/*
 * Public ExecuteState that pairs an OAuth-code login step with a Uri, unlike most siblings here,
 * which are internal.
 */
package ru.evtatia.sdk.auth.loading

import android.net.Uri
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode

data class HandleEsiaResponse(val process: LoginProcessEnterOauthCode, val uri: Uri) : ExecuteState()
