package custompage

/**
 * The screen ClickDispatcher kind 6 checks custom-page access for (ClickDispatcher.kt:108-111): the
 * screen selection, which hands it kind 6 for its add button (app/custompage2/SettingsSelectScreensFragment.kt:73);
 * its view model's check is ScreenChangeCheckCoroutine.kt.
 */
typealias CustomPageFragment = app.custompage2.SettingsSelectScreensFragment
