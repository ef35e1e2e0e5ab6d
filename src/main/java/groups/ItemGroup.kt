package groups

/** A group whose items unionOfItems joins (QrAuthInfoUtilsKt.kt:189-193); null when it has none. */
interface ItemGroup {
    fun items(): Collection<Any?>?
}
