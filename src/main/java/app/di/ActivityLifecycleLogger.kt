/*
 * Logs every activity lifecycle callback at info level under the tag App, naming the activity by
 * its simple class name. It keeps no state. Because it implements
 * Application.ActivityLifecycleCallbacks, registering it once on the Application reports the
 * events of every activity.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ru.cyleno.vaglauncher.core.logger.Logger

class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
        // savedInstanceState is not logged, so a creation after a restore looks the same as a
        // fresh one.
        Logger.i("App", "onActivityCreated ${activity.javaClass.simpleName}")
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.i("App", "onActivityStarted ${activity.javaClass.simpleName}")
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.i("App", "onActivityResumed ${activity.javaClass.simpleName}")
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.i("App", "onActivityStopped ${activity.javaClass.simpleName}")
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.i("App", "onActivityPaused ${activity.javaClass.simpleName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.i("App", "onActivityDestroyed ${activity.javaClass.simpleName}")
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
        // outState is neither read nor changed; only the call is recorded.
        Logger.i("App", "onActivitySaveInstanceState ${activity.javaClass.simpleName}")
    }
}
