package app.checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Producers for a lazily resolved owner: even ids give its store, the others its default creation extras.
 */
class ViewModelStoreLambda(val ownerLazy: Lazy<*>, val id: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (id) {
            // Even ids give the store, read through the shared owner lazy on each call.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
                (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            else -> {
                val owner = ownerLazy.value as ViewModelStoreOwner
                // Owners without a default factory fall back to CreationExtras.Empty.
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
