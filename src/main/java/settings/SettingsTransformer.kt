package settings

import functional.Transformer

/**
 * A one-argument callback that R8 merged behind a kind. The first commit builds only kind 22, the
 * handler the telemetry box settings' preview (app/events/SettingsComposables, default kind) remembers
 * for the screen's actions: no file shows a body for it, so an action does nothing.
 */
class SettingsTransformer(private val kind: Int) : Transformer {
    override fun invoke(argument: Any?): Any = Unit
}
