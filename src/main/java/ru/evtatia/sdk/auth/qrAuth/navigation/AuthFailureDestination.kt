package ru.evtatia.sdk.auth.qrAuth.navigation

import androidx.compose.runtime.Composer
import androidx.fragment.app.m0_2
import androidx.lifecycle.A0_2
import androidx.lifecycle.B0_2
import androidx.lifecycle.C0_2
import androidx.lifecycle.t0_2

/**
 * [AuthFailureDestination] Navigation destination content that shows the QR auth failure screen.
 */
class AuthFailureDestination : B8.o {

    /**
     * Unpacks the untyped composable arguments, reads the AuthFailure route, and shows the failure
     * screen with its view model.
     */
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        val backStackScope = scope as u.h_2?
        val backStackEntry = entry as p2.i?
        val composerValue = composer as Composer
        // Runs the null checks before backStackEntry is used to read the route.
        validateComposable(changed as Number, backStackScope, backStackEntry, "backStackEntry")
        val composerImpl = composerValue as Z.o
        composerImpl.T(447101753)
        var failureCache = composerImpl.H()
        // The route is read from the entry only on first composition and reused afterwards.
        if (failureCache == Z.k_2.a) {
            failureCache = ru.evtatia.sdk.kassa.payments.api.a_2.Q(
                backStackEntry,
                QrAuthRoute.AuthFailure::class
            ) as QrAuthRoute.AuthFailure
            composerImpl.e0(failureCache)
        }
        val failure = failureCache as QrAuthRoute.AuthFailure
        val owner: C0_2 = n0.a_2.g(composerImpl, false, 1313786874, composerImpl)
            ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
        val viewModelStore: B0_2 = owner.viewModelStore
        val factory = m0_2(5)
        // The key is fixed, so each call against the same store asks for the same entry.
        val viewModel: t0_2 = A0_2(viewModelStore, factory, 0).get("QrAuthFailure", Vf.t_2::class.java)
        composerImpl.p(false)
        ru.evtatia.sdk.auth.qrAuth.failure.presentation.b_2.c(viewModel as Vf.t_2, failure, composerImpl, 48)
        return Unit
    }
}
