package ru.evtatia.sdk.auth

import android.content.Context
import ru.evtatia.sdk.auth.transferData.TransferDataRepository

/**
 * The sign-in SDK's entry that other SDKs call. Declared in no first-commit file: written from
 * spay/payment/ProviderFactory.kt kind 5, the only built caller, which hands the repository to the
 * checkout (TransferDataHolder).
 */
object EvtaTiaAuth {
    fun provideTransferDataRepository(
        context: Context,
        clientId: String,
        host: String,
        isCustomHost: Boolean
    ): TransferDataRepository = object : TransferDataRepository {}

    /**
     * The lazy default that app/di/ProvidersFactory kind 24 returns (its only call, under R8's name); no
     * file shows what it makes, so there is none.
     */
    @JvmStatic
    fun a(): Any? = null
}
