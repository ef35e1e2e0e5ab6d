package app.widget2

/**
 * Why a host widget id is given back. Only logged: every reason deletes the id, but the log tells
 * a rolled-back bind from a widget the user or a page deletion removed.
 */
enum class WidgetReleaseReason {
    BIND_ROLLBACK,
    USER_CLEARED,
    PAGE_DELETED,
    PACKAGE_REMOVED,
}
