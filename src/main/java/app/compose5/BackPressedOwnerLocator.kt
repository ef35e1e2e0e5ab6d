/*
 * Resolves a BackPressedDispatcherOwner from inside a composable by trying three sources in order:
 * the value held in backPressedOwnerLocal, then a tag on the current view or any ancestor view,
 * then the ContextWrapper chain of the local context. The first hit wins, and null means no source
 * had one.
 */
package app.compose5

import activity.BackPressedDispatcherOwner
import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.ui.UiHelpers
import ru.cyleno.vaglauncher.R
import runtime.AvailabilityState

object BackPressedOwnerLocator {
    @JvmField
    val backPressedOwnerLocal: AvailabilityState =
        AvailabilityState(UuidProvider.NULL_PROVIDER_TWO)

    val findBackPressedOwner: BackPressedDispatcherOwner?
        @Composable
        get() {
            var owner = backPressedOwnerLocal.current as BackPressedDispatcherOwner?
            if (owner == null) {
                var view: View? = LocalView.current

                while (view != null) {
                    val tagOwner =
                        view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
                    owner = tagOwner as? BackPressedDispatcherOwner
                    if (owner != null) break


                    // A parent that is not a View, or no parent at all, ends the walk.
                    view = UiHelpers.findViewParent(view) as? View
                }
                if (owner == null) {
                    var context = LocalContext.current
                    while (context is ContextWrapper) {
                        if (context is BackPressedDispatcherOwner) {
                            owner = context
                            break
                        }
                        context = context.baseContext
                    }
                }
            }

            return owner
        }
}
