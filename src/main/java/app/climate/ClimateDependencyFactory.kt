/*
 * Builds one of the climate overlay's dependencies, chosen by the index fixed at construction, so
 * one class can act as the initializer for several lazy values. Each invoke makes a new object.
 * Indexes 2 and above reuse the owner's lazyWindowManager instead of creating a window manager of
 * their own.
 */
package app.climate

import android.content.Context
import android.view.WindowManager
import app.concurrency.AppDispatchers
import app.concurrency.CoroutineUtils
import app.injection.RestoredBaseline
import app.overlay.tint.OverlayInitializer
import app.overlay.tint.TintOverlay
import app.resources.StringResources

class ClimateDependencyFactory(
    private val owner: ClimateViewModel,
    private val index: Int
) : () -> Any? {
    /**
     * Indexes 0 to 3 each select a fixed product. Any other value, negative ones included, falls
     * through to OverlayInitializer, which is what ClimateViewModel relies on when it passes 4.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                // The scope gets a fresh job and the main dispatcher from the owner's
                // AppDispatchers.
                CoroutineUtils.createScope(CoroutineUtils.createJob() + (owner.dispatchers.get() as AppDispatchers).main)
            }
            1 -> {
                val context = owner.appContext.get() as Context
                context.getSystemService(WindowManager::class.java)
            }
            2 -> {
                val windowManagerLazy = owner.lazyWindowManager
                val windowManager = windowManagerLazy.value as WindowManager
                val resourceProvider = owner.resourceProvider
                val resources = resourceProvider.get() as StringResources
                val context = owner.appContext.get() as Context
                TintOverlay(resources, context, windowManager)
            }
            3 -> {
                val context = owner.appContext.get() as Context
                val windowManagerLazy = owner.lazyWindowManager
                val windowManager = windowManagerLazy.value as WindowManager
                RestoredBaseline(context, windowManager)
            }
            else -> {
                val appContext = owner.appContext
                val context = appContext.get() as Context
                val windowManagerLazy = owner.lazyWindowManager
                val windowManager = windowManagerLazy.value as WindowManager
                val resourceProvider = owner.resourceProvider
                val resources = resourceProvider.get() as StringResources
                OverlayInitializer(resources, context, windowManager)
            }
        }
    }
}
