/*
 * Picks a screen's view model by the integer type: each branch passes h0_2.k a screen name, an
 * object built from a per-screen number and a D_2 built from this factory with another number. The
 * result is then cast to the requested type. The choice depends only on type, not on modelClass.
 * The secondary constructor fixes type 4, so it always yields the AuthLoading branch.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import V4.h0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.D_2
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationResultMapper
import ru.evtatia.sdk.auth.loading.impl.Loader
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateMappers
import app.widget4.ScreenLambda

class AcceptTermsViewModelFactory(
    // Selects which screen's view model this factory creates.
    @JvmField val type: Int,
    @JvmField val dependency: Any?,
    @JvmField val parameter: Any?
) : ViewModelProvider.Factory {

    /**
     * For example, AcceptTermsViewModelFactory(loader, config) stores loader as dependency and
     * config as parameter, then creates through branch 4.
     */
    constructor(loader: Loader?, config: Config) : this(4, loader, config)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (type) {
            0 -> h0_2.k("AcceptTerms", ScreenLambda(22), D_2(this, 7))
            1 -> h0_2.k("EmailConfirm", RegistrationResultMapper(13), D_2(this, 9))
            2 -> h0_2.k("EmailEnter", RegistrationResultMapper(14), D_2(this, 10))
            3 -> h0_2.k("AuthFinishingSuccess", RegistrationResultMapper(17), D_2(this, 13))
            4 -> h0_2.k("AuthLoading", RegistrationResultMapper(19), D_2(this, 14))
            5 -> h0_2.k("LoginEnter", RegistrationResultMapper(20), D_2(this, 15))
            6 -> h0_2.k("SetNickname", RegistrationResultMapper(22), D_2(this, 16))
            7 -> h0_2.k("PasswordCreate", RegistrationResultMapper(29), D_2(this, 18))
            8 -> h0_2.k("PasswordEnter", PasswordCreateMappers(1), D_2(this, 19))
            9 -> h0_2.k("PasswordFinish", PasswordCreateMappers(3), D_2(this, 20))
            10 -> h0_2.k("PhoneConfirm", PasswordCreateMappers(5), D_2(this, 21))
            // Any type outside 0 to 11, negative values included, falls through to SelectAccount.
            11 -> h0_2.k("PhoneEnter", PasswordCreateMappers(7), D_2(this, 24))
            else -> h0_2.k("SelectAccount", PasswordCreateMappers(25), D_2(this, 29))
        } as T
    }
}
