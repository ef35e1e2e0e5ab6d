package app.indicators

/**
 * The pages whose CAN data indicator slots are tagged by name (the slot ids `<page>_indicator_0..3`
 * that app/di/ProvidersFactory kind 10 builds). The first commit's app/logout/LogoutCleanupImpl.kt:72
 * names the same pages inline: the driving and status pages.
 */
object IndicatorKeys {
    @JvmField
    val keys: List<String> = listOf("driving", "status")
}
