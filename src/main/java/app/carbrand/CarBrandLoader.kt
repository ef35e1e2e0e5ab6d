/*
 * Loads the stored style as an index on the io dispatcher, maps it to a CarBrand in brandState,
 * then keeps brandState current through a preference listener until the coroutine is cancelled.
 */
package app.carbrand

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.cars.CarBrand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext

internal class CarBrandLoader(
    private val fragment: BrandFragment,
    private val brandState: MutableState<CarBrand>
) : suspend (CoroutineScope) -> Unit {

    /** StyleSync launches the loader itself as the block of its launch. */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // requireContext throws if the fragment is no longer attached, so the loader has to start
        // while it still is.
        val context = fragment.requireContext()
        val prefs: SharedPreferences = context.getSharedPreferences(
            context.packageName,
            Context.MODE_PRIVATE
        )

        @Suppress("UNCHECKED_CAST")
        val storedIndex = withContext(fragment.brandLookup.value.io,
            app.carbrand.StyleLoader(prefs, null) as suspend CoroutineScope.() -> Int)

        // Indexes outside the listed sets, negatives included, fall back to VOLKSWAGEN; for
        // example 16 gives AUDI and 11 gives SKODA.
        val brand = when (storedIndex) {
            0, 4, 5, 6, 7, 8, 9, 10, 13, 14, 17 -> CarBrand.VOLKSWAGEN
            1, 3, 11, 12, 15 -> CarBrand.SKODA
            2, 16 -> CarBrand.AUDI
            else -> CarBrand.VOLKSWAGEN
        }
        brandState.value = brand

        val listener = StylePreferenceListener(prefs, brandState)
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // The finally block is the only place the listener is removed, so it stays registered
        // exactly as long as this coroutine runs.
        try {
            awaitCancellation()
        } finally {
            prefs.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
