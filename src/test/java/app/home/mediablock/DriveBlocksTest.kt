package app.home.mediablock

import android.content.ComponentName
import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.flow3.CustomPageComponent
import app.flow3.CustomPageFragment
import app.flow3.CustomPageFragment_GeneratedInjector
import app.flow3.CustomPageInitializer
import app.flow3.CustomPageReducer
import app.flow3.CustomPageScreen
import app.flow3.CustomPageState
import app.layout.Filled
import app.model2.CarImage
import app.model2.Media
import app.testing.ComposeHost
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.R

/**
 * The drive screens' blocks in the custom-page editor on the app's Hilt graph: the block picker
 * offers the media player and the car picture; each picked one is stored in its panel, and the
 * media player, without the notification-listener grant, asks for it.
 */
@RunWith(AndroidJUnit4::class)
class DriveBlocksTest {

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

    @Test
    fun theMediaPlayerAndTheCarPictureArePlacedOnAPage() {
        val fragment = injected()
        val page = runBlocking { fragment.storeFactory.repository.get().createPage("Page 1", 2) }
        val store = fragment.storeFactory.storeFactory.create(
            initialState = CustomPageState(),
            bootstrapper = null,
            executorFactory = CustomPageInitializer(page.id, fragment.storeFactory),
            reducer = CustomPageReducer(),
        )
        val lifecycle = LifecycleRegistry().apply { resume() }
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
        val addBlock = context.getString(R.string.custom_page_add_block)
        host.awaitShown(addBlock)

        host.click(addBlock, 0)
        host.awaitShown(context.getString(R.string.custom_page_block_media_title))
        host.click(context.getString(R.string.custom_page_block_media_title))
        host.await("media placed") { store.state.page?.panels?.get(0)?.content is Filled }
        val media = (store.state.page!!.panels[0].content as Filled).block
        assertEquals("media", media.type.id)
        assertEquals(Media, media.feature)
        // No notification-listener grant here, so the block asks for it instead of showing a track.
        host.awaitShown(context.getString(R.string.notification_permissions_message))

        host.click(addBlock, 0)
        host.awaitShown(context.getString(R.string.custom_page_block_car_title))
        host.click(context.getString(R.string.custom_page_block_car_title))
        host.await("car placed") { store.state.page?.panels?.get(1)?.content is Filled }
        val car = (store.state.page!!.panels[1].content as Filled).block
        assertEquals("car_image", car.type.id)
        assertEquals(CarImage, car.feature)

        host.close()
        lifecycle.destroy()
    }
}
