package app.util2

import android.view.View
import android.view.ViewGroup

/**
 * Yields root first, then its descendants through child iteration.
 */
internal suspend fun SequenceScope<View>.yieldViewTree(root: View) {
    yield(root)
    // Only ViewGroup has children and so only ViewGroup is expandable.
    if (root is ViewGroup) {
        yieldAll(DescendantIterator(ViewIterator(root, 0)))
    }
}
