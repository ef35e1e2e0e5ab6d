/*
 * Turns a failure into text for the user: a failed host lookup gets a fixed string, and each known
 * API exception prefers the server's message over a local string. Branch order matters. The
 * specific exceptions use an ApiException extension, so they are ApiException subtypes and must be
 * matched before the general ApiException branch.
 */
package app.validation

import app.network.AccountNotPendingDeletionException
import app.network.ApiException
import app.network.ConflictException
import app.network.ForbiddenException
import app.network.InvalidCredentialsException
import app.network.RateLimitException
import app.network.UnauthorizedException
import app.resources.StringResources
import java.net.UnknownHostException
import ru.cyleno.vaglauncher.R

class ErrorMessageMapper(private val resourceProvider: StringResources) {

	fun toMessage(throwable: Throwable): String = when (throwable) {
		is UnknownHostException -> resourceProvider.getString(R.string.feature_profile_ui_no_internet_error)
		is ForbiddenException -> throwable.messageOrResource(R.string.feature_profile_ui_error_user_blocked)
		is UnauthorizedException -> throwable.messageOrResource(R.string.feature_profile_ui_error_user_deleted)
		is AccountNotPendingDeletionException -> throwable.messageOrResource(R.string.feature_profile_ui_error_account_not_pending_deletion)
		is InvalidCredentialsException -> throwable.messageOrResource(R.string.feature_profile_ui_change_password_invalid_current)
		is ConflictException -> throwable.messageOrResource(R.string.feature_profile_ui_email_already_verified)
		is RateLimitException -> throwable.messageOrResource(R.string.feature_profile_ui_error_email_rate_limited)
		is ApiException -> {
			// Uppercasing lets device codes match in any case, e.g. device_already_bound; a null
			// code goes to the else branch.
			val code = throwable.response.code?.uppercase()
			val message = when (code) {
				"DEVICE_BOUND_TO_ANOTHER_ACCOUNT",
				"DEVICE_ALREADY_LINKED",
				"DEVICE_ALREADY_BOUND" -> resourceProvider.getString(R.string.feature_profile_ui_device_already_bound)
				else -> throwable.response.errorMessage
			}
			// Only a null message falls back to the unknown-error string here; a blank one is
			// returned as it is.
			message ?: resourceProvider.getString(R.string.feature_profile_ui_unknown_error)
		}
		else -> resourceProvider.getString(R.string.feature_profile_ui_unknown_error)
	}

	/**
	 * A null or blank server message falls back to the given resource.
	 */
	private fun ApiException.messageOrResource(resId: Int): String = response.errorMessage?.takeIf { it.isNotBlank() } ?: resourceProvider.formatString(resId)
}
