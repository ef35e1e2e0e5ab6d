/*
 * Stand-in for the sign-in SDK's VK ID screen, which signs the user in at VK ID and answers with
 * the silent token ("ru.evtatia.sdk.auth.VkIdSilentToken") and device id ("ru.evtatia.sdk.auth.VkIdUuid").
 * The service cannot be had here, so the screen answers at once as a user who left it:
 * RESULT_CANCELED. The loading and passport steps start it with the "config" extra.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId

import android.app.Activity
import android.os.Bundle

class VkIdActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
