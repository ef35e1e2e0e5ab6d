/*
 * Turns the outcome of issuing an aux token into UI effects. A success hands the token back to the
 * calling activity and closes it. A failure is resolved to message text and passed with the notice
 * flow to showError.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import android.app.Activity
import android.content.Intent
import ru.evtatia.sdk.auth.auxToken.AuxTokenResult
import ru.evtatia.sdk.auth.auxToken.IssueFailedResult
import ru.evtatia.sdk.auth.auxToken.IssuedResult
import kotlinx.coroutines.flow.MutableSharedFlow
import notice.Notice
import ru.evtatia.sdk.auth.qrAuth.info.presentation.ErrorPresenter.showError
import ru.evtatia.sdk.auth.utils.ErrorMessageResolver

internal class AuxTokenResultHandler(
    private val viewModel: MutableSharedFlow<Notice>,
    private val messageProvider: ErrorMessageResolver,
    private val activity: Activity?
) {

    suspend operator fun invoke(result: AuxTokenResult) {
        when (result) {
            is IssuedResult -> activity?.run {
                // The result must be set before finish() so the caller receives RESULT_OK with the
                // token under the "auxToken" extra. With a null activity, the issued token is
                // silently dropped.
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply { putExtra("auxToken", result.auxToken) }
                )
                finish()
            }
            is IssueFailedResult -> {
                val message = messageProvider.getFailureMessage(result.failure)
                showError(viewModel, message)
            }
        }
    }
}
