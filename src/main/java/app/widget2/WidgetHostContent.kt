package app.widget2

import app.widget5.WidgetHostController
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * How a page's composable reaches the app's one widget host (composables take no injection): the
 * first commit's AppComposeUtils.WidgetHostContent fetches the controller through it. (The widget block
 * itself is the first commit's AppComposeUtils.WidgetHostContent; the restatement once here yielded.)
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WidgetHostEntryPoint {
    fun widgetHostController(): WidgetHostController
}
