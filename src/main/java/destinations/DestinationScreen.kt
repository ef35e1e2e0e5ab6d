package destinations

/** The numbered screen ClickDispatcher kind 7 opens (ClickDispatcher.kt:136): the one that ScreenSpec(n) names elsewhere. */
typealias DestinationScreen = app.launcher.actions.ScreenSpec
