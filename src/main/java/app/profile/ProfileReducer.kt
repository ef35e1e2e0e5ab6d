package app.profile

import com.arkivanov.mvikotlin.core.store.Reducer

/** A reload keeps what is shown until the new profile arrives; a failure keeps it too. */
class ProfileReducer : Reducer<ProfileScreenState, ProfileMessage> {
    override fun ProfileScreenState.reduce(msg: ProfileMessage): ProfileScreenState = when (msg) {
        ProfileMessage.Loading -> copy(isLoading = true, errorMessage = null)
        is ProfileMessage.Loaded -> copy(
            userName = msg.userName,
            email = msg.email,
            emailVerified = msg.emailVerified,
            purchases = msg.purchases,
            products = msg.products,
            isLoading = false,
            errorMessage = null,
        )
        is ProfileMessage.Failed -> copy(isLoading = false, errorMessage = msg.message)
        EmailResendStarted -> copy(isResending = true)
        EmailResendFinished -> copy(isResending = false)
        is UserInfoUpdated -> copy(email = msg.email, userName = msg.userName, emailVerified = msg.emailVerified)
        is CooldownTick -> copy(cooldownSeconds = msg.seconds)
    }
}
