/*
 * Turns loading-screen states into side effects: router navigation, finishing the host activity,
 * or launching an external OAuth activity. The caller supplies the router, the shared result data,
 * the Compose state holders and the activity-result launchers. For social-account auth, it sets
 * the shared isLoading flag and stores the pending OAuth process in loginProcessState before
 * launching. A result callback that reads that state, such as OauthResultHandler, can then
 * continue the login once the launched activity returns. Results never come back through this
 * class; they arrive through the launchers' own callbacks.
 */
package ru.evtatia.sdk.auth.loading.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.VkOauthCodeParameters
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.loading.LoadingCancelled
import ru.evtatia.sdk.auth.loading.LoadingClosed
import ru.evtatia.sdk.auth.loading.LoadingState
import ru.evtatia.sdk.auth.loading.ShowEnrollment
import ru.evtatia.sdk.auth.loading.ShowLogin
import ru.evtatia.sdk.auth.loading.ShowRegistration
import ru.evtatia.sdk.auth.loading.ShowSocialAccountAuth
import ru.evtatia.sdk.auth.qrAuth.navigation.NavBundleArgs
import ru.evtatia.sdk.auth.router.AuthRoute.AuthLoading
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaConstants
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdActivity

internal class LoadingEffectHandler(
    private val router: AuthRouter,
    private val loadingRoute: AuthLoading,
    private val activity: Activity?,
    private val resultData: ResultData,
    private val context: Context,
    private val config: Config,
    private val sberIdLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val isLoading: MutableState<Boolean>,
    private val loginProcessState: MutableState<LoginProcessEnterOauthCode?>,
    private val vkIdLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val esiaLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {

    @Suppress("CyclomaticComplexMethod")
    suspend operator fun invoke(loadingEvent: LoadingState) {
        when (loadingEvent) {
            is ShowRegistration -> router.showRegistration(loadingEvent.process, loadingRoute)
            is ShowLogin -> {
                val loginProcess = loadingEvent.process
                // Only the confirm-phone process carries a phone, so it is copied into the shared
                // resultData before navigating.
                if (loginProcess is LoginProcessConfirmPhone) {
                    resultData.phone = loginProcess.phone
                }
                // The force-login flag is recorded only for the password-entry process; other
                // processes leave resultData.forceLogin as it was.
                if (loginProcess is LoginProcessEnterPassword) {
                    resultData.forceLogin = loadingEvent.isForceLogin
                }
                router.continueLogin(loginProcess, loadingRoute)
            }
            is ShowEnrollment -> router.continueLogin(loadingEvent.process, loadingRoute)
            is LoadingClosed -> activity?.finish()
            is LoadingCancelled -> {
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
            }
            is ShowSocialAccountAuth -> {
                when (loadingEvent.process.oauthService) {
                    OauthServiceProvider.VK, OauthServiceProvider.VK_ID -> {
                        // The safe cast acts as a guard: parameters of another type return from
                        // invoke with nothing launched and isLoading left unchanged.
                        val oauthCodeParameters = loadingEvent.process.oauthCodeParameters as? VkOauthCodeParameters
                            ?: return

                        val vkIdIntent = Intent(context, VkIdActivity::class.java)

                        val intent = vkIdIntent.apply {
                            putExtra("config", config)
                        }

                        // The flag and the pending process are set before the launch, so they are
                        // already in place when the result callback runs.
                        isLoading.value = true
                        loginProcessState.value = loadingEvent.process
                        vkIdLauncher.launch(intent)
                    }
                    OauthServiceProvider.SBER, OauthServiceProvider.SBER_ID -> {
                        val oauthCodeParameters = loadingEvent.process.oauthCodeParameters as? SberOauthCodeParameters
                        // Both the Sber-typed parameters and a return URL are required; if either
                        // is null, invoke returns without launching.
                        val sberReturnUrl = NavBundleArgs.sberReturnUrl(context)
                        if (oauthCodeParameters == null || sberReturnUrl == null) return

                        val sberIntent = Intent(context, SberIdActivity::class.java)

                        val intent = sberIntent.apply {
                            putExtra("ru.evtatia.sdk.auth.sberReturnUrl", sberReturnUrl)
                            putExtra("ru.evtatia.sdk.auth.sberOauthCodeParameters", oauthCodeParameters)
                            // This extra is null when remoteConfig is absent or has no dialog
                            // text.
                            putExtra("ru.evtatia.sdk.auth.sberOauthDialogText", config.remoteConfig?.openSberIdDialogText)
                            putExtra("config", config)
                        }

                        isLoading.value = true
                        loginProcessState.value = loadingEvent.process
                        sberIdLauncher.launch(intent)
                    }
                    OauthServiceProvider.ESIA -> {
                        // Unlike the VK and Sber branches, this is a hard cast, so parameters of
                        // another type throw ClassCastException instead of returning quietly.
                        val oauthCodeParameters = loadingEvent.process.oauthCodeParameters as EsiaOauthCodeParameters

                        val esiaIntent = Intent(context, EsiaConstants::class.java)

                        val intent = esiaIntent.apply {
                            putExtra("ru.evtatia.sdk.auth.esiaOauthCodeParameters", oauthCodeParameters)
                            putExtra("config", config)
                        }

                        isLoading.value = true
                        loginProcessState.value = loadingEvent.process
                        esiaLauncher.launch(intent)
                    }
                    else -> Unit
                }
            }
        }
    }
}
