package spay.payment

/**
 * The gateway's remote configuration that sets the SDK's feature flags (SettingsHolder.remoteConfig).
 * No built configuration declares itself one yet.
 */
interface FeatureToggle
