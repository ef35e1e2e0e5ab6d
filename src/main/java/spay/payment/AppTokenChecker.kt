/*
 * Answers whether a stored user record exists. Constructing an instance pulls two collaborators
 * from one CoordinatorState shared in the companion, which is built lazily from the SDK component,
 * Config2.parentComponent and a context. hasAppToken then asks the user source for its data.
 */
package spay.payment

import android.content.Context
import app.composables.CoordinatorState
import spay.sdk.SPaySdkApp

class AppTokenChecker(context: Context) {

    private lateinit var sdkComponent: OidcUrlProvider
    private lateinit var getAppTokenUseCase: CurrentUserSource

    companion object {
        // Created once and shared by all instances.
        @Volatile
        private var sdkHolder: CoordinatorState? = null
    }

    init {
        // Locking on the companion means only one holder is built; later instances reuse it, so
        // the context they pass is ignored.
        synchronized(Companion) {
            if (sdkHolder == null) {
                val sdkComponent = SPaySdkApp.instance.sdkComponent
                    if (sdkComponent != null) {
                        if (Config2.parentComponent != null)
                            sdkHolder = CoordinatorState(
                                sdkComponent,
                                Config2.parentComponent!!,
                                context
                        )
                    }
                }
            // If either component was null, no holder exists and this throws NullPointerException.
            sdkHolder!!.let { holder ->
                sdkComponent = holder.primary.get()
                getAppTokenUseCase = holder.secondary.get()
            }
            }
    }

    suspend fun hasAppToken(): Boolean {
        return getAppTokenUseCase.loadUserData() != null
    }
}
