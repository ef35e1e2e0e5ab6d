/*
 * Public ExecuteState that pairs an OAuth-code login step with a Uri and a returnUrl that may be
 * null.
 */
package ru.evtatia.sdk.auth.loading

import android.net.Uri
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode

data class HandleSberIdResponse(val process: LoginProcessEnterOauthCode, val uri: Uri, val returnUrl: String?) : ExecuteState()
