/*
 * Waits five seconds, then reports whatever page is at pageIndex to the analytics tracker; an
 * index past the list end sends nothing.
 */
package app.indicators

import app.pages.CustomIndicatorPage
import app.pages.PresetIndicatorPage
import kotlinx.coroutines.delay
import registration.ContinueRegistration

internal class IndicatorPageEventSender(
    private val pageIndex: Int,
    private val viewModel: IndicatorsViewModel
) {
    suspend fun send() {
        delay(5000L)
        val page = viewModel.pages.value.getOrNull(pageIndex) ?: return

        val tracker = viewModel.analyticsManager.get()
        // A custom page with id 7, for example, is tracked as IndicatorPage_CUSTOM_7.
        val action = when (page) {
            is PresetIndicatorPage -> page.type.name
            is CustomIndicatorPage -> "CUSTOM_${page.id}"
        }

        ContinueRegistration(("IndicatorPage_$action")).also { tracker.track(it) }
    }
}
