/*
 * Renders the QR-auth failure screen as navigation destination content. invoke receives the
 * animated scope, back stack entry, composer and change flags, and checks that the scope and entry
 * are non-null. It then decodes the AuthFailure route from the entry and gets a view model keyed
 * "QrAuthFailure" from the current ViewModelStoreOwner. Both are handed to b_2.c.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.fragment.app.m0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import Z.H
import Z.T
import Z.e0
import Z.p

/**
 * [AuthFailureDestination] Navigation destination content that shows the QR auth failure screen.
 */
class AuthFailureDestination : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        val backStackScope = scope as AnimatedContentScope?
        val backStackEntry = entry as NavBackStackEntry?
        val composerValue = composer as Composer
        // This throws before the !! below can be reached, so a null entry fails with
        // "backStackEntry" in the message.
        validateComposable(changed as Number, backStackScope, backStackEntry, "backStackEntry")
        val composerImpl = composerValue as Z.o
        composerImpl.T(447101753)
        var failureCache = composerImpl.H()
        // The route is decoded only when H returns Z.k_2.a, and the decoded value goes to e0. On
        // later passes, whatever H returns is reused.
        if (failureCache == Z.k_2.a) {
            failureCache = backStackEntry!!.toRoute<QrAuthRoute.AuthFailure>()
            composerImpl.e0(failureCache)
        }
        val failure = failureCache as QrAuthRoute.AuthFailure
        composerImpl.p(false)
        composerImpl.T(1313786874)
        val readOwner: @Composable () -> ViewModelStoreOwner? = { LocalViewModelStoreOwner.current }
        @Suppress("UNCHECKED_CAST")
        val owner: ViewModelStoreOwner = (readOwner as (Composer, Int) -> ViewModelStoreOwner?)(composerImpl, 0)
            ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
        val viewModelStore: ViewModelStore = owner.viewModelStore
        val factory = m0_2(5)
        // ViewModelProvider returns the instance already held in this store under "QrAuthFailure",
        // and asks factory to create one only when that key is absent.
        val viewModel: ViewModel = ViewModelProvider(viewModelStore, factory).get("QrAuthFailure", Vf.t_2::class.java)
        composerImpl.p(false)
        ru.evtatia.sdk.auth.qrAuth.failure.presentation.b_2.c(viewModel as Vf.t_2, failure, composerImpl, 48)
        return Unit
    }
}
