/*
 * Holds the application Context behind a Dagger Lazy, resolved on first get().
 */
package app.crashreport

import android.content.Context
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppContextHolder @Inject constructor(@ApplicationContext val appContext: Lazy<Context>)
