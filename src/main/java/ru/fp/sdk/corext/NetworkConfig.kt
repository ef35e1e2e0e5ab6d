package ru.fp.sdk.corext

/**
 * The network configuration SyncManager and TokenRefresher2 hold. A gap, declared in no file of the first
 * commit; only the member TokenRefresher2 reads (:46) is written.
 */
interface NetworkConfig {
    val requestQueue: RequestQueue
}
