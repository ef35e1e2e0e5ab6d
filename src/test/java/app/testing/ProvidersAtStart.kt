package app.testing

import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import javax.inject.Named
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Android creates the manifest's content providers before Application.onCreate; Robolectric does so
 * only when its test environment is told to (AndroidTestEnvironment.setInstallContentProviders, which
 * nothing in Robolectric calls). The app's start needs that: FirebaseInitProvider makes the default
 * FirebaseApp, whose Crashlytics the start's crash reporters call, and androidx-startup's provider sets
 * WorkManager up. META-INF/services names [Spec], which Robolectric's injector takes in place of its own.
 */
class ProvidersAtStart(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    plugins: Array<TestEnvironmentLifecyclePlugin>,
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, plugins) {

    init {
        setInstallContentProviders(true)
        // An Android process always has a default uncaught-exception handler (RuntimeInit's), and
        // Crashlytics' handler, which its provider puts in at start, hands each crash on to it or,
        // having none, calls System.exit(1): the test JVM has none, so Robolectric's stand-in for
        // Android's goes in first (it logs to AndroidRuntime and prints, as the JVM would).
        System.setProperty("robolectric.installDefaultUncaughtExceptionHandler", "true")
    }

    class Spec : AndroidSandbox.TestEnvironmentSpec(ProvidersAtStart::class.java)

    /**
     * Each test starts the app anew in a sandbox that keeps its statics, and the providers' singletons
     * would refuse a second start ("WorkManager is already initialized") or keep the first test's app:
     * before each start, the FirebaseApp list is emptied (the new start makes its own over its own app)
     * and WorkManager's current instance dropped (its initializer then takes up the one it made first).
     */
    class ResetProviderSingletons : TestEnvironmentLifecyclePlugin {
        override fun onSetupApplicationState() {
            FirebaseApp.clearInstancesForTest()
            WorkManagerImpl.setDelegate(null)
        }
    }
}
