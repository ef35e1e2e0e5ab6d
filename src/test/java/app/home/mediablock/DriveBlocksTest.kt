package app.home.mediablock

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.layout.Filled
import app.model2.CarImage
import app.model2.Media
import app.testing.PageEditor
import app.testing.injectedCustomPageFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.cyleno.vaglauncher.R

/**
 * The drive screens' blocks in the custom-page editor on the app's Hilt graph: the block picker
 * offers the media player and the car picture; each picked one is stored in its panel, and the
 * media player, without the notification-listener grant, asks for it.
 */
@RunWith(AndroidJUnit4::class)
class DriveBlocksTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun theMediaPlayerAndTheCarPictureArePlacedOnAPage() {
        val fragment = injectedCustomPageFragment(context)
        val page = runBlocking { fragment.storeFactory.repository.get().createPage("Page 1", 2) }
        val editor = PageEditor(fragment, page.id)
        val host = editor.host
        val store = editor.store
        val addBlock = context.getString(R.string.custom_page_add_block)
        host.awaitShown(addBlock)

        host.click(addBlock, 0)
        host.awaitShown(context.getString(R.string.custom_page_block_media_title))
        host.click(context.getString(R.string.custom_page_block_media_title))
        host.await("media placed") { store.state.page?.panels?.get(0)?.content is Filled }
        val media = (store.state.page!!.panels[0].content as Filled).block
        assertEquals("media", media.type.id)
        assertEquals(Media.INSTANCE, media.feature)
        // No notification-listener grant here, so the block asks for it instead of showing a track.
        host.awaitShown(context.getString(R.string.notification_permissions_message))

        host.click(addBlock, 0)
        host.awaitShown(context.getString(R.string.custom_page_block_car_title))
        host.click(context.getString(R.string.custom_page_block_car_title))
        host.await("car placed") { store.state.page?.panels?.get(1)?.content is Filled }
        val car = (store.state.page!!.panels[1].content as Filled).block
        assertEquals("car_image", car.type.id)
        assertEquals(CarImage.INSTANCE, car.feature)

        editor.close()
    }
}
