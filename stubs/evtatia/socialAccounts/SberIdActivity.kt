/*
 * Stand-in for the sign-in SDK's Sber ID screen, which hands the sign-in to the Sber ID service
 * (its app or web page) and answers with the return link that service opens. The service cannot be
 * had here, so the screen answers at once as a user who left it: RESULT_CANCELED, no return link.
 * The loading and passport steps start it with the extras "ru.evtatia.sdk.auth.sberReturnUrl",
 * "ru.evtatia.sdk.auth.sberOauthCodeParameters", "ru.evtatia.sdk.auth.sberOauthDialogText" and "config".
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId

import android.app.Activity
import android.os.Bundle

class SberIdActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
