package ru.evtatia.sdk.auth.qrAuth

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.login.LoginApiClient
import ru.evtatia.sdk.auth.api.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.api.signIn.SignInApi
import ru.evtatia.sdk.auth.api.signIn.SignInRepository

/**
 * Refuses a QR sign-in after its screen has closed (the user left it, or it failed), so the
 * other device stops waiting. The input is what enqueueDeclineWorker puts in: the process id,
 * the auth center ("logoutBaseURL") and the user's token ("logoutToken"). Offline, the decline
 * is tried again later; a refusal by the auth center (the process is already over) ends it.
 */
class QrAuthDeclineWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val processId = inputData.getString("processId") ?: return Result.failure()
        val baseUrl = inputData.getString("logoutBaseURL") ?: return Result.failure()
        val api = LoginApiClient.retrofit(Config(apiHost = baseUrl)).create(SignInApi::class.java)
        val answer = SignInRepository(api, inputData.getString("logoutToken")).decline(processId)
        return when {
            answer.isSuccess -> Result.success()
            answer.exceptionOrNull() is NetworkConnectionFailure -> Result.retry()
            else -> Result.failure()
        }
    }
}
