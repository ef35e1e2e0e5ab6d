/*
 * Turns activity results from the Sber ID and VK ID screens into ExecuteState actions. The two
 * subclasses add no logic, and the base invoke branches on which subclass it is. On success it
 * pairs the result with the pending process stored in loginProcessState and hands the action to
 * resultLauncher. It then clears the state, so one stored process is consumed once. On any other
 * result code it finishes the host activity.
 */
package ru.evtatia.sdk.auth.loading.presentation

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.loading.ExecuteState
import ru.evtatia.sdk.auth.loading.HandleSberIdResponse
import ru.evtatia.sdk.auth.loading.HandleVkIdResponse
import ru.evtatia.sdk.auth.qrAuth.navigation.NavBundleArgs

internal sealed class OauthResultHandler(
    private val context: Context,
    private val activity: Activity?,
    private val loginProcessState: MutableState<LoginProcessEnterOauthCode?>,
    private val resultLauncher: (ExecuteState) -> Unit,
) : (ActivityResult) -> Unit {

    /**
     * On success with loginProcessState already null, nothing is dispatched and the activity stays
     * open, so a repeated result for the same launch is ignored.
     */
    override fun invoke(result: ActivityResult) {
        when (this) {
            is SberOauthResultHandler -> {
                val resultIntent = result.data?.data

                // Sber success needs both RESULT_OK and a non-null URI in the returned intent;
                // RESULT_OK without a URI still finishes the activity.
                if (result.resultCode == Activity.RESULT_OK && resultIntent != null) {
                    loginProcessState.value?.let { loginProcess ->
                        val sberReturnUrl = NavBundleArgs.sberReturnUrl(context)

                        val resultAction = HandleSberIdResponse(
                            process = loginProcess,
                            uri = resultIntent,
                            returnUrl = sberReturnUrl,
                        )

                        resultLauncher(resultAction)
                        loginProcessState.value = null
                    }
                } else {
                    activity?.finish()
                }
            }
            is VkOauthResultHandler -> {
                // VK success checks only the result code; the token and uuid extras may be null
                // and are passed on as they are.
                if (result.resultCode == Activity.RESULT_OK) {
                    val payload = result.data?.getStringExtra("ru.evtatia.sdk.auth.VkIdSilentToken")
                    val deviceId = result.data?.getStringExtra("ru.evtatia.sdk.auth.VkIdUuid")
                    // The redirect URL comes from a string resource, not from the returned intent.
                    val redirectUrl = context.getString(R.string.vk_external_oauth_redirect_url)
                    loginProcessState.value?.let { loginProcess ->
                        val resultAction = HandleVkIdResponse(
                            process = loginProcess,
                            token = payload,
                            uuid = deviceId,
                            redirectUrl = redirectUrl,
                        )
                        resultLauncher(resultAction)
                        loginProcessState.value = null
                    }
                } else {
                    activity?.finish()
                }
            }
        }
    }

    /**
     * Both subclasses only forward their arguments; their type alone selects the branch in invoke.
     */
    internal class SberOauthResultHandler(
        activity: Activity?,
        loginProcessState: MutableState<LoginProcessEnterOauthCode?>,
        resultLauncher: (ExecuteState) -> Unit,
        context: Context,
    ) : OauthResultHandler(
        activity = activity,
        loginProcessState = loginProcessState,
        resultLauncher = resultLauncher,
        context = context,
    )

    internal class VkOauthResultHandler(
        context: Context,
        activity: Activity?,
        loginProcessState: MutableState<LoginProcessEnterOauthCode?>,
        resultLauncher: (ExecuteState) -> Unit,
    ) : OauthResultHandler(
        context = context,
        activity = activity,
        loginProcessState = loginProcessState,
        resultLauncher = resultLauncher,
    )
}
