package ru.cyleno.vaglauncher.core.logger

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * A release tree that sends each line to Crashlytics, plus the throwable if there is one.
 */
class FirebaseCrashlyticsTree : BaseReleaseLoggingTree()  {

    override fun log(formattedMessage: String, t: Throwable?) {
        // runCatching swallows any failure, so logging never throws into the caller.
        runCatching {
            FirebaseCrashlytics.getInstance().log(formattedMessage)
            if (t != null) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        }
    }

}
