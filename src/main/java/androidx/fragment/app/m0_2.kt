package androidx.fragment.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The sign-in SDK's R8-merged view model factories, picked by [kind] (QR NavHost destinations make them:
 * kind 5 for the QR failure step, ru/evtatia/sdk/auth/qrAuth/navigation/AuthFailureDestination.kt:40; kinds 4
 * and 6, QrAuthNavigationContent.java, are not built). Kind 5's view model: its state is only null-checked
 * (the step draws the route's failure, kotlin/jvm/internal/D_2.java:338-343) and no file shows an action,
 * effect or error of it, so it holds none and takes actions without doing anything.
 */
class m0_2(private val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        5 -> object : Vf.t_2() {
            override val b: Flow<ru.evtatia.sdk.auth.finishing.failure.FailureContent> = emptyFlow()
            override val c: Flow<ru.evtatia.sdk.auth.finishing.failure.Effect> = emptyFlow()
            override val d: Flow<Throwable> = emptyFlow()

            override fun send(action: Any) = Unit
        }
        else -> throw IllegalArgumentException("No view model of kind $kind")
    } as T
}
