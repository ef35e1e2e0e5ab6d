package views

import android.view.View
import android.view.ViewGroup

/**
 * AndroidView's factory that app/flow3/ComposeLambda2.kt kind 2 remembers per widget host view (kind 20 of a
 * merged lambda declared in no file): it hands back that view, taken out of any parent it still has (the host
 * views are kept across compositions, and a view has one parent), as the built widget box did
 * (app/compose/support/AppComposeUtils.kt widgetViewContent).
 */
@Suppress("unused")
class ViewProvider(private val view: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(context: Any?): Any? {
        ((view as View).parent as? ViewGroup)?.removeView(view)
        return view
    }
}
