package groups

/** A group whose items unionOfItems joins (QrAuthInfoUtilsKt.kt:188-192); null when it has none. */
interface ItemGroup {
    fun items(): Collection<Any?>?
}
