package app.widget3

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import kotlin.jvm.internal.Ref.ObjectRef

private const val CONFIGURE_KEY = "custom_page_widget_configure"

/**
 * The configure bridge of a placed widget while its picker is composed (com/bumptech/glide/d_2.kt's
 * WidgetPicker calls it lowered, with its composer): registered on [activity]'s result registry, the
 * configure activity's result resumes the bridge's pending launchConfigure (ResultContinuationCallback
 * kind 1); unregistered when it leaves the composition.
 */
@Suppress("UNCHECKED_CAST")
fun rememberWidgetConfigureBridge(activity: ComponentActivity, composer: Composer): WidgetConfigureBridge {
    val remembered: @Composable () -> WidgetConfigureBridge = { rememberConfigureBridge(activity) }
    return (remembered as (Composer, Int) -> WidgetConfigureBridge)(composer, 0)
}

@Composable
private fun rememberConfigureBridge(activity: ComponentActivity): WidgetConfigureBridge {
    val registered = remember(activity) {
        val registry = activity.activityResultRegistry
        val contract = ActivityResultContracts.StartActivityForResult()
        val holder = ObjectRef<Any?>()
        val launcher = registry.register(CONFIGURE_KEY, contract, ResultContinuationCallback(holder, 1))
        val bridge = WidgetConfigureBridge(registry, CONFIGURE_KEY, contract)
        holder.element = bridge
        bridge to launcher
    }
    DisposableEffect(registered) {
        onDispose { registered.second.unregister() }
    }
    return registered.first
}
