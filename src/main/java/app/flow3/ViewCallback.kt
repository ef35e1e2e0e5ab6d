package app.flow3

import android.view.View

/**
 * AndroidView's update callback of a widget's host view (app/flow3/ComposeLambda2.kt kind 2; kind 2 of a merged
 * lambda declared in no file): a tap on the view runs [action], as the built widget box does
 * (app/compose/support/AppComposeUtils.kt widgetViewContent).
 */
@Suppress("unused")
class ViewCallback(private val kind: Int, private val action: Function0<*>) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        (view as View).setOnClickListener { action.invoke() }
    }
}
