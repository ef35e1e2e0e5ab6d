package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope

/**
 * The scope TokenRefresher2.start launches its refresh on (TokenRefresher2.kt:22) and AuthSessionController
 * launches its blocks on (:171). A gap, declared in no file of the first commit: a CoroutineScope, whose
 * launch is kotlinx's.
 */
interface CoroutineRunner : CoroutineScope
