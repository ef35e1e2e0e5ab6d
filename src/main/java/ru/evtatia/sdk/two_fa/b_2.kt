package ru.evtatia.sdk.two_fa

/**
 * The SDK's R8-merged initializer behind a kind, handed to a lazy: kinds 15 and 16 are the initializers of
 * image.painter's SmallCacheHolder and LargeCacheHolder caches (kinds 7, 9 and 10 are named in the left-out
 * app/di/ProviderFactory.kt:256-257, :829). No file shows what a kind builds and no file reads the two
 * caches, so every kind gives null.
 */
class b_2(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
