package spay.payment

import kotlin.coroutines.Continuation
import spay.sdk.domain.model.response.UserInfo

/**
 * SpayViewModel's mapLatest step over the session's payer (SpayViewModel.kt:16): the suspend lambda
 * class the compiler made of it, declared in no first-commit file. Its body is seamlessLogin
 * (SeamlessLoginCoroutine.kt:7); the third argument is the lambda's completion, null at creation.
 */
internal class SeamlessLoginCoroutine(
    private val viewModel: SpayViewModel,
    private val configHolder: ConfigUseCase,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (UserInfo?) -> DivaricationData {

    override suspend fun invoke(userInfo: UserInfo?): DivaricationData =
        seamlessLogin(userInfo, configHolder, viewModel)
}
