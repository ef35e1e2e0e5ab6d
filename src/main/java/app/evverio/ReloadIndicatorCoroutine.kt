/*
 * Suspending wrapper that opens the select value dialog for a view.
 */
package app.evverio

import ru.cyleno.vaglauncher.view.CanDataIndicatorView

suspend fun reloadIndicatorCoroutine(view: CanDataIndicatorView) = CanDataIndicatorView.showSelectValueDialog(view)
