package app.testing

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.navigation.ScreenNavigator
import app.settings3.SettingsFragment
import com.github.terrakok.cicerone.Cicerone
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyleno.vaglauncher.R

/**
 * A host for the launcher's Hilt fragments while MainActivity is not in the build: it makes its
 * activity component the way a Hilt activity does, from the application's real Hilt graph
 * (VagComfortableApp), so the fragment, its @HiltViewModel and their singletons (the router, the
 * installed apps) are the program's own.
 */
class HiltHostActivity : FragmentActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = componentManager.savedStateHandleHolder
        if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}

/** A started host, known to the package manager as the manifest would make it. */
fun startHiltHost(): HiltHostActivity {
    val app = ApplicationProvider.getApplicationContext<Context>()
    shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, HiltHostActivity::class.java))
    return Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
}

/** The fragment the app's fragment factory makes for [className], with [arguments], shown in a started host. */
fun <F : Fragment> showInHiltHost(className: String, arguments: Bundle? = null): F {
    val host = startHiltHost()
    @Suppress("UNCHECKED_CAST")
    val fragment = host.supportFragmentManager.fragmentFactory.instantiate(HiltHostActivity::class.java.classLoader!!, className) as F
    fragment.arguments = arguments
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

/** The settings root in a started host, its router's screens opening there as MainActivity's navigator opens them. */
fun settingsInHiltHost(): HiltHostActivity = startHiltHost().apply {
    setContentView(FrameLayout(this).apply { id = R.id.content })
    val root = SettingsFragment()
    supportFragmentManager.beginTransaction().add(R.id.content, root).commitNow()
    Cicerone.create(root.viewModel.router).getNavigatorHolder().setNavigator(ScreenNavigator(this))
}

/** The screen the host shows now. */
val HiltHostActivity.shown: Fragment? get() = supportFragmentManager.findFragmentById(R.id.content)
