/*
 * Suspending wrapper that opens the indicator view's select value dialog.
 */
package app.evverio

import ru.cyleno.vaglauncher.view.CanDataIndicatorView

suspend fun rebindIndicatorCoroutine(view: CanDataIndicatorView) = CanDataIndicatorView.showSelectValueDialog(view)
