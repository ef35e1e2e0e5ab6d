package app.widget2

/** Why an allocated app-widget id is given back (logged with it). */
enum class WidgetReleaseReason {
    /** Binding the widget to the id failed or was refused, so the id is rolled back. */
    BIND_ROLLBACK,
}
