package app.compose4

import android.content.Context
import app.analytics.AnalyticsTracker
import app.concurrency.AppDispatchers
import app.descriptors.ScreenContract
import app.launcher2.InstalledAppsRepository
import app.widget4.CatalogLoader
import app.widget5.WidgetHostController
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/** This part's blocks of the custom pages: the applications block (kind 0) and the widget block (kind 1). */
@Module
@InstallIn(SingletonComponent::class)
object PageBlockModule {

    @Provides
    @IntoSet
    fun applicationsBlock(apps: Lazy<InstalledAppsRepository>): ScreenContract = PageBlock(apps, apps, 0)

    @Provides
    @IntoSet
    fun widgetBlock(
        @ApplicationContext context: Context,
        dispatchers: AppDispatchers,
        analytics: AnalyticsTracker,
        hostController: Lazy<WidgetHostController>,
    ): ScreenContract =
        PageBlock(Lazy { WidgetBlockServices(CatalogLoader(context), dispatchers, analytics) }, hostController, 1)
}
