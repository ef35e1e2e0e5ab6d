/*
 * Supplies context-bound objects: it wires the transport runtime graph, loads resource fonts with
 * optional variation settings, returns the connectivity service and builds loaders. The mode
 * chosen by the constructor only affects which loader build returns. get and buildComponent need
 * context to be set, and the no-argument constructor leaves it null.
 */
package app.injection

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Build
import app.provide.ObjectProvider
import app.text.font.PaintCache
import app.text.font.ResourceFontSpec
import app.text.join.ListJoiner
import app.text.paint.PaintVariations
import app.text.res.FontResources
import app.transport.ClockFactory
import app.transport.ExecutorFactory
import app.transport.RuntimeFactory
import app.transport.TransportComponent
import app.transport.backends.ContextBoundFactory
import app.transport.backends.RegistryFactory
import app.transport.di.CachingProvider
import app.transport.scheduling.SchedulerFactory
import app.transport.upload.UploaderFactory
import app.transport.upload.WorkInitializerFactory
import app.ui.format.SettingFormatter
import app.ui.unit.DensityFactory

class AppModule : LoaderFactory, ObjectProvider {

    /**
     * Fixed at construction: 3 without a context, 5 for the single-context constructor, otherwise
     * the value the caller passes.
     */
    @JvmField
    val mode: Int

    @JvmField
    var context: Context? = null

    constructor() {
        mode = 3
    }

    constructor(context: Context, mode: Int) {
        this.mode = mode
        this.context = context
    }

    /**
     * Stores the application context rather than the context passed in.
     */
    constructor(context: Context) {
        mode = 5
        this.context = context.applicationContext
    }

    // Wires the transport runtime graph by hand.
    fun buildComponent(): TransportComponent {
        // Fails fast with IllegalStateException when no context was supplied.
        val context = this.context
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = TransportComponent()
        component.executor = CachingProvider.of(ExecutorFactory.INSTANCE)
        val contextFactory = ContextBoundFactory(context, 3)
        component.contextProvider = contextFactory
        val creationFactory = ContextBoundFactory(contextFactory, 0)
        component.backendRegistry = CachingProvider.of(RegistryFactory(contextFactory, creationFactory, 0))
        // Later steps read providers back from component fields, so each field must be assigned
        // before the lines that read it; reordering would pass whatever the field held before.
        val registeredContext = component.contextProvider
        component.schemaProvider = ContextBoundFactory(registeredContext, 2)
        val packageName = CachingProvider.of(ContextBoundFactory(registeredContext, 1))
        val schema = component.schemaProvider
        // The event store is shared: it goes into the scheduler, uploader and initializer several
        // times, in different parameter slots.
        val eventStore = CachingProvider.of(RegistryFactory(schema, packageName, 1))
        component.eventStore = eventStore
        val clock = ClockFactory(1)
        val appContext = component.contextProvider
        val workScheduler = RuntimeFactory(appContext, eventStore, clock, 1)
        val executor = component.executor
        val registry = component.backendRegistry
        val scheduler = SchedulerFactory(executor, registry, workScheduler, eventStore, eventStore)
        val uploader = UploaderFactory(appContext, registry, eventStore, workScheduler, executor, eventStore, eventStore)
        val initializer = WorkInitializerFactory(executor, eventStore, workScheduler, eventStore)
        // The runtime is built last because it depends on the scheduler, uploader and initializer.
        component.runtime = CachingProvider.of(RuntimeFactory(scheduler, uploader, initializer, 0))
        return component
    }

    // On API 26+ variation settings are applied through a shared Paint.
    fun loadTypeface(font: ResourceFontSpec?): Typeface? {
        // A null spec yields a null typeface.
        var typeface: Typeface? = null
        if (font != null) {
            val resId = font.resId
            val context = this.context
            // Throws NullPointerException if the font resource doesn't load.
            val loaded = FontResources.load(context, resId)!!
            val variation = font.variationSettings
            // Below API 26, or when there are no settings, the loaded typeface is returned
            // unchanged.
            if (Build.VERSION.SDK_INT >= 26) {
                val settings = variation.settings
                if (!settings.isEmpty()) {
                    // One Paint is reused from the cache and is created on first use.
                    val cache = PaintCache.paint
                    var paint = cache.get() as Paint?
                    if (paint == null) {
                        paint = Paint()
                        cache.set(paint)
                    }
                    // Clearing first stops settings from an earlier call from carrying over to
                    // this font.
                    PaintVariations.clearSettings(paint)
                    paint.typeface = loaded
                    val density = DensityFactory.fromContext(context)
                    // Settings are formatted with the screen density and joined into one string
                    // for the paint.
                    PaintVariations.applySettings(
                        paint,
                        ListJoiner.join(settings, null, SettingFormatter(density, 1), 31)
                    )
                    // The paint's typeface now carries the variations, so it is returned instead
                    // of the plain loaded one.
                    return paint.typeface
                }
            }
            typeface = loaded
        }
        return typeface
    }

    override fun get(): Any? {
        // Throws NullPointerException when the object was built with the no-argument constructor.
        return context!!.getSystemService("connectivity") as ConnectivityManager?
    }

    override fun build(registry: LoaderRegistry): Loader {
        // Only mode 0 gets loader variant 0; modes 3, 5 and any other value get 2.
        return when (mode) {
            0 -> ContextLoader(context, 0)
            else -> ContextLoader(context, 2)
        }
    }

}
