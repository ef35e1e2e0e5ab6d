/*
 * Suspending wrapper around the indicator view's select value dialog call.
 */
package app.evverio

import ru.cyleno.vaglauncher.view.CanDataIndicatorView

suspend fun redrawIndicatorCoroutine(view: CanDataIndicatorView) = CanDataIndicatorView.showSelectValueDialog(view)
