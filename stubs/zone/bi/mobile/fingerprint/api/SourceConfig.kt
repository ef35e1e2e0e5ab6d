// Stand-in for zone.bi.mobile.fingerprint.api.SourceConfig, the collectors' settings of the device-fingerprint
// SDK that the bank-pay SDK bundles (not served by Maven Central). Only the member its users read:
// app.device.LocationSource hands `key` to CachedSource.getCached(long maxAgeMs), so it is the longest age, in
// milliseconds, at which a cached value is still reused.
package zone.bi.mobile.fingerprint.api

class SourceConfig(@JvmField val key: Long)
