package app.custompage2

import app.listener.ApiResultWrapper
import listitems.ActionHandler
import ru.cyleno.vaglauncher.R

// kind 0 yields the screen title, any other kind the wrapped action adapter.
class ScreenTitleProvider(
    private val fragment: CustomPagesSettingsFragment,
    private val kind: Int,
) : () -> Any {
    /**
     * Returns Any, so callers must know the kind to cast the result; kind 0 gives a String.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.getString(R.string.settings_select_screens)
        else -> ApiResultWrapper(ActionHandlerAdapter(ActionHandler(fragment, 6)))
    }
}
