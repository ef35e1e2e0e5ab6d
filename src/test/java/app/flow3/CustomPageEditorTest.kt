package app.flow3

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
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.layout.Filled
import app.layout.PanelContent
import app.model2.AndroidWidget
import app.testing.ComposeHost
import app.widget2.WidgetHostEntryPoint
import dagger.hilt.android.EntryPointAccessors
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.R

/**
 * The custom-page editor on the app's Hilt graph: a tap on an empty panel opens the block picker,
 * the widget block lists the installed providers, and the one picked is bound, stored in its panel
 * and there again when the page is opened anew, where the panel's actions remove it.
 */
@RunWith(AndroidJUnit4::class)
class CustomPageEditorTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The fragment's members from the application's own graph, as Hilt injects them when it is shown. */
    private fun injected(): CustomPageFragment {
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

    private fun installWeatherWidget(): ComponentName {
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
        // The id the launcher's host hands out next.
        val controller = EntryPointAccessors.fromApplication(context, WidgetHostEntryPoint::class.java).widgetHostController()
        shadowOf(controller.host()).setAppWidgetIdToAllocate(7)
        return provider
    }

    /** The editor as CustomPageFragment makes it: a store for [pageId] and its component, drawn by the page screen. */
    private class Editor(fragment: CustomPageFragment, pageId: Long) {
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

    @Test
    fun aWidgetPickedForAPanelIsStoredShownAgainOnReopeningAndRemoved() {
        val provider = installWeatherWidget()
        val fragment = injected()
        val page = runBlocking { fragment.storeFactory.repository.get().createPage("Page 1", 2) }
        val editor = Editor(fragment, page.id)
        val addBlock = context.getString(R.string.custom_page_add_block)
        editor.host.awaitShown(addBlock)
        assertEquals(2, editor.host.all(addBlock).size)

        // The first panel's picker offers the blocks; the widget block lists the provider.
        editor.host.click(addBlock, 0)
        editor.host.awaitShown(context.getString(R.string.custom_page_block_picker_title))
        editor.host.click(context.getString(R.string.custom_page_block_widget))
        editor.host.awaitShown("Weather")
        editor.host.click("Weather")

        // Bound to the launcher's host and stored in panel 0; the other panel stays empty.
        editor.host.await("widget placed") { editor.store.state.page?.panels?.get(0)?.content is Filled }
        val placed = (editor.store.state.page!!.panels[0].content as Filled).block
        assertEquals("android_widget", placed.type.id)
        val widget = placed.feature as AndroidWidget
        assertEquals(7, widget.appWidgetId)
        assertEquals(provider.flattenToString(), widget.provider)
        assertEquals(provider, AppWidgetManager.getInstance(context).getAppWidgetInfo(widget.appWidgetId).provider)
        assertEquals(PanelContent.Empty, editor.store.state.page!!.panels[1].content)
        editor.close()

        // Opened anew, the page shows the same widget from the database.
        val reopened = Editor(fragment, page.id)
        reopened.host.await("page loaded") { reopened.store.state.page != null }
        assertEquals(Filled(placed), reopened.store.state.page!!.panels[0].content)
        assertEquals(1, reopened.host.all(addBlock).size)

        // The filled panel's actions remove the widget: the panel is empty again, in the database too.
        reopened.component.onIntent(BlockTapped(0))
        reopened.host.awaitShown(context.getString(R.string.custom_page_action_clear))
        reopened.host.click(context.getString(R.string.custom_page_action_clear))
        reopened.host.await("widget removed") { reopened.store.state.page?.panels?.get(0)?.content == PanelContent.Empty }
        val stored = runBlocking { fragment.storeFactory.repository.get().loadPage(page.id)!! }
        assertEquals(PanelContent.Empty, stored.panels[0].content)
        reopened.close()
    }
}
