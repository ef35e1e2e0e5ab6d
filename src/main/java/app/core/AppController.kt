package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The device-profiling SDK's shared controller, a class R8 merged (the left-out ru.fp.sdk.corext files
 * build it in several shapes). The one built use, app/di/SdkProvider's second constructor, takes it and
 * ignores it; TokenRefresher collects its state.
 */
class AppController {
    /** The state TokenRefresher's LoadJob kind 3 collects (LoadJob.kt:18). */
    val stateFlow = MutableStateFlow<Any?>(null)
}
