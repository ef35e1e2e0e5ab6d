/*
 * Returns, depending on kind, either the ViewModelStore or the default CreationExtras of a lazily
 * obtained ViewModelStoreOwner, so either one can be handed on as a no-argument function. The
 * owner is reached through Lazy.value on each call, so it is first obtained at the first invoke,
 * not at construction. Even kinds from 0 to 28 give the store. Odd kinds and every other value
 * give the extras.
 */
package app.ui.lambdas

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * The owner is kept behind Lazy, and the read-only kind means one instance always yields the same
 * kind of result.
 */
internal class ViewModelStoreProvider(
    val owner: Lazy<ViewModelStoreOwner>,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            // Reading owner.value here triggers the Lazy initializer if nothing has read it yet.
            0 -> owner.value.viewModelStore
            // If the owner does not implement HasDefaultViewModelProviderFactory, the as? cast
            // yields null and CreationExtras.Empty is returned instead of an exception.
            1 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            2 -> owner.value.viewModelStore
            3 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            4 -> owner.value.viewModelStore
            5 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            6 -> owner.value.viewModelStore
            7 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            8 -> owner.value.viewModelStore
            9 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            10 -> owner.value.viewModelStore
            11 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            12 -> owner.value.viewModelStore
            13 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            14 -> owner.value.viewModelStore
            15 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            16 -> owner.value.viewModelStore
            17 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            18 -> owner.value.viewModelStore
            19 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            20 -> owner.value.viewModelStore
            21 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            22 -> owner.value.viewModelStore
            23 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            24 -> owner.value.viewModelStore
            25 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            26 -> owner.value.viewModelStore
            27 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
            // 28 is the highest kind that returns the store; 29, anything larger and any negative
            // kind fall to else and return the extras.
            28 -> owner.value.viewModelStore
            else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
}
