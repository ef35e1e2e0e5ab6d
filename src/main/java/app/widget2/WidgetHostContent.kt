package app.widget2

import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.model2.AndroidWidget
import app.widget5.WidgetHostController
import dagger.hilt.EntryPoint
import kotlinx.coroutines.CoroutineScope
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import ru.cyleno.vaglauncher.core.logger.Logger

/** How a page's composable reaches the app's one widget host (composables take no injection). */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WidgetHostEntryPoint {
    fun widgetHostController(): WidgetHostController
}

/**
 * A widget block of a custom page: the bound widget's host view, sized to the block. The view is
 * made once per id and kept by the host controller, so a page composed again shows the same view
 * with its current content; a widget whose provider is gone (no info, or the view cannot be made)
 * shows a placeholder, and a block with no widget an empty box.
 */
@Composable
fun WidgetHostContent(page: AndroidWidget?, modifier: Modifier = Modifier) {
    if (page == null) {
        Box(modifier.fillMaxSize())
        return
    }
    val context = LocalContext.current
    val controller = remember {
        EntryPointAccessors.fromApplication(context.applicationContext, WidgetHostEntryPoint::class.java)
            .widgetHostController()
    }
    val appWidgetId = page.appWidgetId
    val hostView = remember(appWidgetId) { controller.hostViews.get(appWidgetId) ?: createHostView(context, controller, appWidgetId) }
    if (hostView == null) {
        WidgetPlaceholder(modifier)
        return
    }
    BoxWithConstraints(modifier.fillMaxSize()) {
        val width = maxWidth.value
        val height = maxHeight.value
        // The widget is told the one exact size of its block (min = max), in dp, whenever the
        // block's size changes, so its provider can pick the layout that fits.
        // The first commit's size step, UpdateWidgetSizeLambda (the Java SuspendLambda handed on as
        // the suspend block it is at run time).
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(hostView, width, height, block = UpdateWidgetSizeLambda(hostView, width, height, null) as suspend CoroutineScope.() -> Unit)
        // A kept view may still sit in the page composed before; a view has one parent.
        AndroidView({ hostView.also { (it.parent as? ViewGroup)?.removeView(it) } }, Modifier.fillMaxSize())
    }
}

/**
 * The host view for [appWidgetId], kept in the controller; null when the widget has no info any
 * more or its view cannot be made (each logged).
 */
private fun createHostView(context: Context, controller: WidgetHostController, appWidgetId: Int): AppWidgetHostView? {
    val info = runCatching { AppWidgetManager.getInstance(context).getAppWidgetInfo(appWidgetId) }
        .onFailure { Logger.e(TAG, "getAppWidgetInfo($appWidgetId) failed", it) }
        .getOrNull()
    if (info == null) {
        Logger.w(TAG, "getAppWidgetInfo($appWidgetId) == null: widget unavailable")
        return null
    }
    val view = runCatching { controller.host().createView(context, appWidgetId, info) }
        .onFailure { Logger.e(TAG, "createView failed, appWidgetId=$appWidgetId", it) }
        .getOrNull()
    if (view != null) controller.hostViews.put(appWidgetId, view)
    return view
}

/** The block of a widget that cannot be shown: a plain rounded tile. */
@Composable
fun WidgetPlaceholder(modifier: Modifier = Modifier) {
    Box(
        modifier
            .fillMaxSize()
            .padding(4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0x33FFFFFF)),
    )
}

/** The host's log tag, which the widget host view's messages share. */
private const val TAG = "WidgetHostControllerImpl"
