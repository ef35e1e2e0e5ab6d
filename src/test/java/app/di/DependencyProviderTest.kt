package app.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.widgets.cleanup.StartupWidgetReconciler
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith

/**
 * DependencyProvider's kind 0 over the app graph's entry point builds the startup widget reconciler
 * over the app's one widget host, and it reconciles an empty page set.
 */
@RunWith(AndroidJUnit4::class)
class DependencyProviderTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun kindZeroBuildsTheStartupWidgetReconcilerFromTheAppGraph() {
        val sources = EntryPointAccessors.fromApplication(context, StartupWidgetSources::class.java)
        val reconciler = DependencyProvider(sources, 0).get() as StartupWidgetReconciler
        assertSame(sources.secondarySourceProvider.get(), reconciler.widgetHostController.get())
        runBlocking { reconciler.reconcile() }
    }
}
