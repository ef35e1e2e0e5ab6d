/*
 * A function object that returns one of MainActivity's view-model providers chosen by index: 0
 * gives the default factory, 1 the store, and any other value the default creation extras.
 */
package app.di

import ru.cyleno.vaglauncher.MainActivity

class ActivitySupplier(
    private val activity: MainActivity,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val result = when (this.index) {
            0 -> this.activity.defaultViewModelProviderFactory
            1 -> this.activity.viewModelStore
            else -> this.activity.defaultViewModelCreationExtras
        }
        return result
    }
}
