package spay.payment

import android.content.Context

/**
 * The two repositories spay/payment/ProviderFactory.kt kind 2 picks between by [AmountFormatter.sdkMode]
 * (5: the local one, otherwise the network one), with what they are built from. Declared in no
 * first-commit file: written from that one use, each holding what it is built with.
 */
class LocalRepository(val context: Context, val localSource: LocalSource, val featuresHandler: FeaturesHandler)

/** The network repository of kind 2 (see [LocalRepository]); declared in no file. */
class RemoteRepository(val lazyNetworkModule: LazyNetworkModule, val featuresHandler: FeaturesHandler)

/** The local repository's source, built new by kind 2 (`LocalSource()`); declared in no file. */
class LocalSource

/** The network module kind 2 takes from its second provider; declared in no file, no member called. */
interface LazyNetworkModule

/** The features kind 2 takes from its third provider; declared in no file, no member called. */
interface FeaturesHandler
