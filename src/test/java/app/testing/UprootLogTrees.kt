package app.testing

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import timber.log.Timber

/**
 * Every test starts the app anew, and its onCreate plants the log trees into Timber's static
 * forest, which outlives the test in the shared sandbox: the trees (and the app each holds) would
 * pile up test after test. Robolectric calls this before each test's app is made.
 */
class UprootLogTrees : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = Timber.uprootAll()
}
