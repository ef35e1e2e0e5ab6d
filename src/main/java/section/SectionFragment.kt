package section

/**
 * The screen ClickDispatcher kind 7 does not open twice (ClickDispatcher.kt:134-136): the one it
 * navigates to, screen 5 (app/launcher/actions/ScreenSpec.kt's table).
 */
typealias SectionFragment = app.canbus.settings.VehicleSettingsFragment
