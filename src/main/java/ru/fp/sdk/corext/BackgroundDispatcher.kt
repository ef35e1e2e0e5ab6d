package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher DelayedAction.runWithDelay switches to after its delay (DelayedAction.kt:11). A gap,
 * declared in no file of the first commit: by its name, kotlinx's background (Default) dispatcher.
 */
val backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default
