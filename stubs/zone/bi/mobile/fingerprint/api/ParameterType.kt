// Stand-in for zone.bi.mobile.fingerprint.api.ParameterType, the parameter kind of the device-fingerprint
// SDK that the bank-pay SDK bundles (not served by Maven Central). app.device.ApiException reads the type of
// value a parameter holds, to give a failed collector's default; the collectors (app/device) hand their
// parameter to their base CachedValueSource, which keys their cached value with it. The constants are the
// ones the built collectors name, each with the type of value its collector returns (the collectors name it
// also as ParameterKey and SourceType: one parameter kind under three names).
package zone.bi.mobile.fingerprint.api

enum class ParameterType(@JvmField val valueClass: Class<*>) {
    AppKey(String::class.java),
    OSFontsHash(Int::class.javaObjectType),
    InstallationSource(String::class.java),
    MCC(String::class.java),
    MNC(String::class.java),
    PhoneNumber(String::class.java),
}
