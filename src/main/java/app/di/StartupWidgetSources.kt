package app.di

import app.concurrency.AppDispatchers
import app.custompage.CustomPageRepository
import app.widget5.WidgetHostController
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider

/**
 * What DependencyProvider's kind 0 reads from the app graph to build the StartupWidgetReconciler: the
 * three bindings the generated ActivityCImpl hands to StartupWidgetReconciler_Factory (custom pages,
 * widget host, dispatchers). The first commit read them from its hand copy of the graph
 * (app/di/AppComponent.kt, out as a repeat), under these names.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface StartupWidgetSources {
    val primarySourceProvider: Provider<CustomPageRepository>
    val secondarySourceProvider: Provider<WidgetHostController>
    val coroutineDispatchersProvider: Provider<AppDispatchers>
}
