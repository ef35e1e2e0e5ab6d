package app.testing

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import app.flow3.CustomPageComponent
import app.flow3.CustomPageFragment
import app.flow3.CustomPageFragment_GeneratedInjector
import app.flow3.CustomPageInitializer
import app.flow3.CustomPageReducer
import app.flow3.CustomPageScreen
import app.flow3.CustomPageState
import app.widget2.WidgetHostEntryPoint
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The custom-page editor as CustomPageFragment makes it, for [pageId]: a store and its component,
 * drawn by the page screen in a [ComposeHost]. The fragment ([injectedCustomPageFragment]) gives
 * its members from the app's graph.
 */
internal class PageEditor(fragment: CustomPageFragment, pageId: Long) {
    val store = fragment.storeFactory.storeFactory.create(
        initialState = CustomPageState(),
        bootstrapper = null,
        executorFactory = CustomPageInitializer(pageId, fragment.storeFactory),
        reducer = CustomPageReducer(),
    )
    private val lifecycle = LifecycleRegistry().apply { resume() }
    val component = CustomPageComponent(DefaultComponentContext(lifecycle), store)
    val host = ComposeHost {
        CustomPageScreen(
            component.store.stateFlow.collectAsState().value,
            component.editingLocked.collectAsState().value,
            fragment.blockRegistry,
            component::onIntent,
            Modifier,
        )
    }

    /** As the screen goes: the composition, then the component's lifecycle (which disposes the store). */
    fun close() {
        host.close()
        lifecycle.destroy()
    }
}

/** A CustomPageFragment with its members from the application's own graph, as Hilt injects them when it is shown. */
internal fun injectedCustomPageFragment(context: Context): CustomPageFragment {
    shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, FragmentActivity::class.java))
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val fragment = CustomPageFragment()
    val singleton = (context as GeneratedComponentManager<*>).generatedComponent()
    val retainedBuilder = Class.forName(
        "dagger.hilt.android.internal.managers.ActivityRetainedComponentManager\$ActivityRetainedComponentBuilderEntryPoint"
    ).getMethod("retainedComponentBuilder").invoke(singleton) as ActivityRetainedComponentBuilder
    val retained: ActivityRetainedComponent = retainedBuilder.savedStateHandleHolder(SavedStateHandleHolder(null)).build()
    val activityComponent = (retained as ActivityComponentManager.ActivityComponentBuilderEntryPoint)
        .activityComponentBuilder().activity(activity).build()
    val fragmentComponent = (activityComponent as FragmentComponentManager.FragmentComponentBuilderEntryPoint)
        .fragmentComponentBuilder().fragment(fragment).build()
    (fragmentComponent as CustomPageFragment_GeneratedInjector).injectCustomPageFragment(fragment)
    return fragment
}

/**
 * A weather widget provider installed in the app widget service, binding allowed; the launcher's
 * widget host hands out id 7 next.
 */
fun installWeatherWidget(context: Context): ComponentName {
    shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_APP_WIDGETS, true)
    val provider = ComponentName("com.example.weather", "com.example.weather.WeatherWidget")
    val manager = AppWidgetManager.getInstance(context)
    shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply {
        this.provider = provider
        minWidth = 110
        minHeight = 40
        initialLayout = android.R.layout.simple_list_item_1
        providerInfo = ActivityInfo().apply {
            packageName = provider.packageName
            name = provider.className
            nonLocalizedLabel = "Weather"
            applicationInfo = ApplicationInfo().apply { packageName = provider.packageName }
        }
    })
    shadowOf(manager).setAllowedToBindAppWidgets(true)
    val controller = EntryPointAccessors.fromApplication(context, WidgetHostEntryPoint::class.java).widgetHostController()
    shadowOf(controller.host()).setAppWidgetIdToAllocate(7)
    return provider
}
