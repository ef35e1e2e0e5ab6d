package app.auth

/** The sign-in navigator under the name most callers give it: app/checkout2/RouterHost. */
typealias AuthScreenNavigator = app.checkout2.RouterHost
