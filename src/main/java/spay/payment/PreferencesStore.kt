/*
 * Declares the SDK's preferences DataStore as a Context extension. Because the delegate is top
 * level, there is a single store per process for this file name.
 */
@file:JvmName("PreferencesStore")

package spay.payment

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import carimage.FailureLogger
import androidx.datastore.core.CorruptionException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Corrupted contents are replaced with what the mapper's error handler returns. The IO scope uses
 * a SupervisorJob, so a failed child does not cancel the store.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "__spay_datastore_preferences__",
    corruptionHandler = ReplaceFileCorruptionHandler(@Suppress("UNCHECKED_CAST") (MapToModelMapper.ERROR_HANDLER as (CorruptionException) -> Preferences)),
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + FailureLogger(CoroutineExceptionHandler.Key, 12))
)
