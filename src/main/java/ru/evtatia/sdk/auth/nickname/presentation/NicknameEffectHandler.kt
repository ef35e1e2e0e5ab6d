/*
 * Turns nickname-screen effects into what the user sees. A ShowError effect becomes an error text
 * that ErrorPresenter publishes to the shared notice flow. A Finish effect marks the account as
 * updated in ResultData, then passes the account and a success text to the onSuccess callback. The
 * error text is a fixed string resource when the failure names the "value" parameter, and
 * otherwise comes from ErrorMessageResolver. The success text depends on whether the route already
 * carried a nickname.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import android.content.Context

import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice

import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.nickname.Finish
import ru.evtatia.sdk.auth.nickname.NicknameEffect
import ru.evtatia.sdk.auth.nickname.ShowError
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorPresenter
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

/**
 * Implements the suspend function type, so an instance can be passed wherever a suspend
 * (NicknameEffect) -> Unit handler is expected.
 */
internal class NicknameEffectHandler(
    private val messenger: MutableSharedFlow<Notice>,
    private val resultData: ResultData,
    private val onSuccess: (UserAccount, String) -> Unit,
    private val failureMessageMapper: ErrorMessageResolver,
    private val context: Context,
    private val route: AuthRoute.Nickname,
) : suspend (NicknameEffect) -> Unit {

    /**
     * Because this when is used as a statement, an effect of any other subtype matches no branch
     * and does nothing.
     */
    override suspend fun invoke(from: NicknameEffect) {
        when (from) {
            is ShowError -> {
                // Ошибка в параметре "value" означает недопустимый ник
                val errorMessage =
                    if (from.failure is IllegalParametersFailure && from.failure.parameterNames?.any { it == "value" } == true) {
                        // Reached only when parameterNames is non-null and contains "value". A
                        // null list compares as false against true and falls through to the
                        // resolver.
                        context.getString(R.string.auth_nickname_illegal_nickname_error)
                    } else {
                        // Every other failure, including an IllegalParametersFailure that does not
                        // name "value", gets the resolver's generic text.
                        failureMessageMapper.getFailureMessage(from.failure)
                    }
                ErrorPresenter.showError(messenger, errorMessage)
            }
            is Finish -> {
                // The flag is set before onSuccess runs, so the shared ResultData already shows
                // the update while the callback acts.
                resultData.userAccountWasUpdated = true
                // Ника ещё не было — сообщаем о создании, иначе о смене
                val successMessage =
                    if (route.nickname == null) {
                        // For example, route.nickname == null selects this creation text. Any
                        // non-null value selects the new-name text below.
                        context.getString(R.string.auth_nickname_create_name_success_message)
                    } else {
                        context.getString(R.string.auth_nickname_new_name_success_message)
                            ?: context.getString(R.string.auth_nickname_create_name_success_message)
                    }
                // Hands the account from the Finish effect to the caller, together with the
                // message chosen above.
                onSuccess(from.userAccount, successMessage)
            }
        }
    }
}
