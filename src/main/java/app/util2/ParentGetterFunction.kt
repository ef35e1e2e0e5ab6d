package app.util2

import android.view.ViewParent

/**
 * Stateless, so one shared instance serves all callers.
 */
object ParentGetterFunction : (ViewParent) -> ViewParent? {
    /**
     * Returns the parent of the given [ViewParent].
     */
    override fun invoke(parent: ViewParent): ViewParent? = parent.parent
}
