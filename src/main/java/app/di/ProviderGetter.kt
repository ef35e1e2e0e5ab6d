package app.di

import javax.inject.Provider

/**
 * The initializer of a lazy that app/events/LoginViewModel wraps around its sign-in providers: it
 * takes [provider]'s value on the first read. [k] only tells the shrinker's merged copies apart.
 */
class ProviderGetter(val provider: Provider<*>, val k: Int) : () -> Any? {
    override fun invoke(): Any? = provider.get()
}
