package ru.evtatia.sdk.auth.passport.presentation

import actions.ActionSink
import android.app.Activity
import android.content.Intent
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.passport.CloseForResult
import ru.evtatia.sdk.auth.router.PassportProfile

/**
 * Ends the passport screen with its result, as PassportScreenKt's finishWithResult does for the
 * back buttons: a changed account goes back as RESULT_OK; otherwise closing
 * goes through the screen's store. With no activity nothing happens.
 */
internal object PassportResultSender {
    fun sendResult(activity: Activity?, resultData: ResultData?, profile: PassportProfile, router: ActionSink) {
        if (activity == null) return
        if (resultData?.userAccountWasUpdated == true) {
            val data = Intent()
            // As AuthEntryActivity hands the account back: its JSON under EXTRA_USER_ACCOUNT.
            profile.account?.let { data.putExtra(AuthEntryActivity.EXTRA_USER_ACCOUNT, Json.encodeToString(UserAccount.serializer(), it)) }
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
            return
        }
        router.dispatch(CloseForResult)
    }
}
