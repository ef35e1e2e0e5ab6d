/*
 * Provides a shared IO coroutine scope and an encrypted data store that is exposed as a delegated
 * property on Context.
 */
package spay.payment

import android.content.Context

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import serialization.EncryptedDataSerializer

/**
 * The empty handler absorbs uncaught exceptions from coroutines in this scope.
 */
internal val storageScope: CoroutineScope =
    CoroutineScope(Dispatchers.IO + V9.C_2.d() + CoroutineExceptionHandler { _, _ -> })

internal val Context.encryptedDataStore by U1.c_2(
    EncryptedDataSerializer(EncryptionHelper(SpayComponent()), 23),
    W1.a_2(EncryptedStorageDefaults.CORRUPTION_DEFAULT),
    U1.a_2.e,
    storageScope,
)
