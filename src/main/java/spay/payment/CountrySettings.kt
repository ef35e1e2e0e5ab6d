package spay.payment

/**
 * Where the SDK keeps its settings between flows (SettingsHolder.settingsStore). No built store
 * declares itself one yet.
 */
interface CountrySettings
