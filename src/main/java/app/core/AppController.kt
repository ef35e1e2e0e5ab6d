package app.core

/**
 * The device-profiling SDK's shared controller, a class R8 merged (the left-out ru.fp.sdk.corext files
 * build it in several shapes). The one built use, app/di/SdkProvider's second constructor, takes it and
 * ignores it, so it holds nothing here.
 */
class AppController
