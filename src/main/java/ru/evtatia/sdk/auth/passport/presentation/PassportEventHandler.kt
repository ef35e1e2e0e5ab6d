/*
 * Carries out each PassportCommand from the passport screen as a side effect. Most commands write
 * a value into one of the injected MutableState holders, such as sheet configs, success flags or a
 * selected provider, for the caller's UI to observe. Others emit notices through ComposeState,
 * finish the Activity, call onTokenReceived, or hand off to AuthRouter or PassportResultSender.
 * OpenSocialAccountService commands start the SBER, VK or ESIA sign-in activity through the
 * matching ActivityResultLauncher.
 */
package ru.evtatia.sdk.auth.passport.presentation

import actions.ActionSink
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.VkOauthCodeParameters
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.passport.FinishWithCancel as CloseWithFailure
import ru.evtatia.sdk.auth.passport.OpenSocialAccountService as EnterOauthCode
import ru.evtatia.sdk.auth.passport.FinishWithResult
import ru.evtatia.sdk.auth.passport.ShowNextStep as NavigateToProcess
import ru.evtatia.sdk.auth.passport.PassportCommand as PassportEffect
import ru.evtatia.sdk.auth.passport.ShowBindErrorDialog as ShowBindingError
import ru.evtatia.sdk.auth.passport.ShowBindSuccessDialog as ShowBindingSuccess
import ru.evtatia.sdk.auth.passport.ShowChangePhoneSuccessDialog as ShowErrorSheet
import ru.evtatia.sdk.auth.passport.ShowEsiaSuccess
import ru.evtatia.sdk.auth.passport.ShowFailure
import ru.evtatia.sdk.auth.passport.ShowChangeEmailSuccessDialog as ShowInfoSheet
import ru.evtatia.sdk.auth.passport.ShowUnbindSocialAccountDialog as ShowOauthProviderSheet
import ru.evtatia.sdk.auth.passport.ShowSberSuccess
import ru.evtatia.sdk.auth.passport.ShowSocialAccountDialog as ShowSocialAccountSheet
import ru.evtatia.sdk.auth.passport.ShowSuccessMessage
import ru.evtatia.sdk.auth.passport.ShowVkSuccess
import ru.evtatia.sdk.auth.passport.ChangeName as TokenReceived
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheetData as ErrorSheetConfig
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheetData as InfoSheetConfig
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetData as ResultSheetConfig
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData as TechnicalSupportSheetConfig
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorPresenter as ErrorEffects
import ru.evtatia.sdk.auth.qrAuth.navigation.NavBundleArgs
import ru.evtatia.sdk.auth.router.PassportProfile
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaConstants as EsiaActivity
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdActivity
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver
import notice.Notice
import notice.createNotice
import ui.ComposeState

/**
 * Keeps no state of its own. Every field is injected, and the caller keeps the MutableState
 * holders this class writes into.
 */
internal class PassportEventHandler(
    private val eventSink: ComposeState,
    private val config: Config,
    private val context: Context,
    private val errorTextMapper: ErrorMessageResolver,
    private val authRouter: AuthRouter,
    private val profile: PassportProfile,
    private val onTokenReceived: (String?) -> Unit,
    private val successSheetState: MutableState<ResultSheetConfig?>,
    private val infoSheetState: MutableState<InfoSheetConfig?>,
    private val errorSheetState: MutableState<ErrorSheetConfig?>,
    private val featureFailureSheetState: MutableState<TechnicalSupportSheetConfig?>,
    private val sberSuccessFlag: MutableState<Boolean>,
    private val vkSuccessFlag: MutableState<Boolean>,
    private val esiaSuccessFlag: MutableState<Boolean>,
    private val sberProviderState: MutableState<OauthServiceProvider?>,
    private val oauthProviderState: MutableState<OauthServiceProvider?>,
    private val activity: Activity?,
    private val resultData: ResultData?,
    private val router: ActionSink,
    private val remoteConfig: RemoteConfig,
    private val sberLauncher: ActivityResultLauncher<Intent>,
    private val vkLauncher: ActivityResultLauncher<Intent>,
    private val esiaLauncher: ActivityResultLauncher<Intent>,
) {

    /**
     * Each matching branch does a single thing and returns. Suspension can only come from
     * eventSink.emit or ErrorEffects.showError, and nothing here catches exceptions.
     */
    suspend operator fun invoke(event: PassportEffect) {
        when (event) {
            is ShowInfoSheet -> {
                // Only the email and the userHadEmail flag are forwarded. Writing a non-null
                // config is the whole effect.
                infoSheetState.value = InfoSheetConfig(event.email, event.userHadEmail)
            }

            is ShowSuccessMessage -> {
                eventSink.emit(Notice(event.message))
            }

            is ShowBindingSuccess -> {
                // A non-null config.remoteConfig?.sberIdBoundSuccessText replaces the title for
                // the Sber account. Otherwise the localized title is formatted with the
                // account's name.
                successSheetState.value = ResultSheetConfig(
                    config.remoteConfig?.sberIdBoundSuccessText
                        ?.takeIf { event.provider == OauthServiceProvider.SBER || event.provider == OauthServiceProvider.SBER_ID }
                        ?: context.getString(
                            R.string.auth_social_account_binding_success_dialog_title,
                            errorTextMapper.getServiceName(event.provider)
                        ),
                    context.getString(R.string.auth_social_account_binding_success_dialog_action)
                )
            }

            is ShowFailure -> {
                val failure = event.failure
                // Only a FeatureFailure whose error is ErrorContactTechnicalSupport gets the
                // technical-support sheet. Every other failure, including FeatureFailure with
                // another error, becomes a notice. Both paths use the same resolver text.
                if (failure is FeatureFailure && failure.error is ErrorContactTechnicalSupport) {
                    featureFailureSheetState.value = TechnicalSupportSheetConfig(
                        errorTextMapper.getFailureMessage(failure)
                    )
                } else {
                    eventSink.emit(createNotice(errorTextMapper.getFailureMessage(failure)))
                }
            }

            is ShowSberSuccess -> {
                // The three success flags are only ever set to true here, and this handler never
                // clears them.
                sberSuccessFlag.value = true
            }

            is ShowVkSuccess -> {
                vkSuccessFlag.value = true
            }

            is ShowEsiaSuccess -> {
                esiaSuccessFlag.value = true
            }

            is ShowBindingError -> {
                // Binding errors reuse successSheetState, so an error config replaces any success
                // config held there. Only the message and the action label differ.
                successSheetState.value = ResultSheetConfig(
                    errorTextMapper.getFailureMessage(event.failure),
                    context.getString(R.string.auth_social_account_binding_error_dialog_action)
                )
            }

            is ShowErrorSheet -> {
                errorSheetState.value = ErrorSheetConfig(event.phone)
            }

            is TokenReceived -> {
                // event.name may be null and is passed on unchanged.
                onTokenReceived(event.name)
            }

            is CloseWithFailure -> {
                // Without an Activity this command does nothing. A null failure sets
                // RESULT_CANCELED with no Intent. Otherwise the failure is cast to Parcelable and
                // stored under the "failure" extra before finish().
                activity?.apply {
                    setResult(Activity.RESULT_CANCELED, event.failure?.let { Intent().putExtra("failure", it as Parcelable) })
                    finish()
                }
            }

            is ShowSocialAccountSheet -> {
                // This command writes sberProviderState, while ShowOauthProviderSheet below writes
                // oauthProviderState, so the two sheets are driven by separate holders.
                sberProviderState.value = event.serviceProvider
            }

            is ShowOauthProviderSheet -> {
                oauthProviderState.value = event.serviceProvider
            }

            is FinishWithResult -> {
                // The whole result hand-off is delegated, and activity and resultData are passed
                // on even when null.
                PassportResultSender.sendResult(
                    activity,
                    resultData,
                    profile,
                    router
                )
            }

            is NavigateToProcess -> {
                authRouter.showNextStep(event.process, profile)
            }

            is EnterOauthCode -> {
                // Only SBER, VK and ESIA launch an activity, and any other provider is ignored. In
                // each of the three branches, parameters of the wrong type show auth_default_error
                // instead of launching.
                when (event.process.oauthService) {
                    OauthServiceProvider.SBER -> {
                        val parameters = event.process.oauthCodeParameters
                        // This is the same NavBundleArgs.sberReturnUrl call that
                        // ActivityResultHandler uses to build HandleBindSberIdResponse. If it
                        // returns null, the error path runs even when the parameters are valid.
                        val sberUrl = NavBundleArgs.sberReturnUrl(context)

                        val sberCodeParameters = parameters as? SberOauthCodeParameters
                        if (sberCodeParameters != null && sberUrl != null) {
                            // The dialog text from remoteConfig goes into the Intent as it is,
                            // with no null check here.
                            val openDialogText = remoteConfig.openSberIdDialogText
                            val intent = Intent(
                                context,
                                SberIdActivity::class.java
                            ).apply {
                                putExtra("ru.evtatia.sdk.auth.sberReturnUrl", sberUrl)
                                putExtra("ru.evtatia.sdk.auth.sberOauthCodeParameters", sberCodeParameters)
                                putExtra("ru.evtatia.sdk.auth.sberOauthDialogText", openDialogText)
                                putExtra("config", config)
                            }
                            sberLauncher.launch(intent)
                        } else {
                            ErrorEffects.showError(
                                eventSink,
                                context.getString(R.string.auth_default_error)
                            )
                        }
                    }

                    OauthServiceProvider.VK -> {
                        val parameters = event.process.oauthCodeParameters
                        // For VK the parameters are only type-checked and are not forwarded. The
                        // activity receives just the config.
                        if (parameters is VkOauthCodeParameters) {
                            val intent = Intent(context, VkIdActivity::class.java).apply {
                                putExtra("config", config)
                            }
                            vkLauncher.launch(intent)
                        } else {
                            ErrorEffects.showError(
                                eventSink,
                                context.getString(R.string.auth_default_error)
                            )
                        }
                    }

                    OauthServiceProvider.ESIA -> {
                        val parameters = event.process.oauthCodeParameters
                        val esiaCodeParameters = parameters as? EsiaOauthCodeParameters

                        // The ESIA parameters and the config are the only extras put on this
                        // Intent.
                        if (esiaCodeParameters != null) {
                            val intent = Intent(context, EsiaActivity::class.java).apply {
                                putExtra("ru.evtatia.sdk.auth.esiaOauthCodeParameters", esiaCodeParameters)
                                putExtra("config", config)
                            }
                            esiaLauncher.launch(intent)
                        } else {
                            ErrorEffects.showError(
                                eventSink,
                                context.getString(R.string.auth_default_error)
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
