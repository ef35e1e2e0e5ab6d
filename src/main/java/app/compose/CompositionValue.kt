package app.compose

/** The type of app.locals.CompositionLocals.current (app/di/ProvidersFactory kind 21); no file shows more. */
class CompositionValue
