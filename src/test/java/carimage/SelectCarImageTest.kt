package carimage

import app.testing.shown
import app.testing.startHiltHost
import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Environment
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.launcher.actions.ScreenSpec
import app.launcher.actions.SelectCarImageType
import app.navigation.ScreenNavigator
import app.testing.HiltHostActivity
import app.testing.idleUntil
import app.veltebex.DrivingFragment
import app.veltebex.VelteBexViewModel
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Forward
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cyleno.vaglauncher.R

/**
 * The car-picture picker as the driving page opens it (a long press on its car), on the app's own
 * Hilt graph and the launcher's navigator: it lists the pictures of the side-view folder, and the
 * one tapped becomes the driving page's car.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
class SelectCarImageTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun startOnTheDrivingPage(): HiltHostActivity {
        val host = startHiltHost()
        host.setContentView(FrameLayout(host).apply { id = R.id.content })
        val page = DrivingFragment()
        host.supportFragmentManager.beginTransaction().add(R.id.content, page).commitNow()
        Cicerone.create(ViewModelProvider(page)[VelteBexViewModel::class.java].router).getNavigatorHolder()
            .setNavigator(ScreenNavigator(host))
        return host
    }

    @Test
    fun aPictureTappedInTheSideViewFolderBecomesTheDrivingPagesCar() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val folder = File(Environment.getExternalStorageDirectory(), "VagLauncher/Cars/Side").apply { mkdirs() }
        val picture = File(folder, "golf.png").apply { writeBytes(ByteArray(16)) }
        val host = startOnTheDrivingPage()

        (host.shown as DrivingFragment).binding.car.performLongClick()
        idleUntil { host.shown is SelectCarImageFragment }
        val picker = host.shown as SelectCarImageFragment
        idleUntil { picker.binding.txtDescription.text.isNotEmpty() }
        assertEquals(context.getString(R.string.select_car_images_driving_description), picker.binding.txtDescription.text.toString())

        val pages = picker.binding.imagesPager.getChildAt(0) as RecyclerView
        idleUntil { pages.childCount > 0 }
        pages.getChildAt(0).findViewById<android.view.View>(R.id.iv_car_image).performClick()

        idleUntil { host.shown is DrivingFragment }
        assertTrue(host.shown is DrivingFragment)
        val model = ViewModelProvider(host.shown as DrivingFragment)[VelteBexViewModel::class.java]
        assertEquals(picture.absolutePath, runBlocking { model.appSettingsHolder.readString("custom_car_driving_image_path") })
    }

    @Test
    fun withoutTheStoragePermissionThePickerOffersToAskForIt() {
        val host = startOnTheDrivingPage()
        (host.shown as DrivingFragment).binding.car.performLongClick()
        idleUntil { host.shown is SelectCarImageFragment }
        val picker = host.shown as SelectCarImageFragment
        idleUntil { picker.binding.button.isShown }
        assertEquals(context.getString(R.string.select_car_images_grant_permission), picker.binding.button.text.toString())
        assertEquals(context.getString(R.string.select_car_images_need_permission), picker.requireView().findViewById<TextView>(R.id.txt_error).text.toString())
    }

    @Test
    fun anEmptyFolderIsNamedInTheError() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        File(Environment.getExternalStorageDirectory(), "VagLauncher/Cars/Side").listFiles()?.forEach { it.delete() }
        val host = startOnTheDrivingPage()
        (host.shown as DrivingFragment).binding.car.performLongClick()
        idleUntil { host.shown is SelectCarImageFragment }
        val picker = host.shown as SelectCarImageFragment
        idleUntil { picker.binding.txtError.isShown }
        assertEquals(
            context.getString(R.string.select_car_images_empty_folder, "VagLauncher/Cars/Side"),
            picker.binding.txtError.text.toString(),
        )
    }

    @Test
    fun theSettingsCarPictureLinkOpensThePickerForTheMainPagesCar() {
        val host = startOnTheDrivingPage()
        ScreenNavigator(host).applyCommands(arrayOf(Forward(ScreenSpec(13))))
        idleUntil { host.shown is SelectCarImageFragment }
        assertEquals(SelectCarImageType.PARKING_MAIN, (host.shown as SelectCarImageFragment).selectCarImageType)
    }
}
