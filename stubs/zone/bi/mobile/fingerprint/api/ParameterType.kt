// Stand-in for zone.bi.mobile.fingerprint.api.ParameterType, the parameter kind of the device-fingerprint
// SDK that the bank-pay SDK bundles (not served by Maven Central). app.device.ApiException reads the type of
// value a parameter holds, to give a failed collector's default; the collectors (app/device) hand their
// parameter to their base CachedValueSource, which keys their cached value with it. The constants are the
// ones the built collectors name, each with the type of value its collector returns (the collectors name it
// also as ParameterKey and SourceType: one parameter kind under three names). Timestamp and the shrunk c0, d0,
// e0, f0, h0, i0, j0 are the location parameters app.device.LocationSource reports (its modes 0-7), each a
// String. ApplicationMD5 is app.device.ApplicationMd5Source's parameter, the APK's MD5 digest as a hex String.
package zone.bi.mobile.fingerprint.api

enum class ParameterType(@JvmField val valueClass: Class<*>) {
    AppKey(String::class.java),
    OSFontsHash(Int::class.javaObjectType),
    InstallationSource(String::class.java),
    MCC(String::class.java),
    MNC(String::class.java),
    PhoneNumber(String::class.java),
    Timestamp(String::class.java),
    c0(String::class.java),
    d0(String::class.java),
    e0(String::class.java),
    f0(String::class.java),
    h0(String::class.java),
    i0(String::class.java),
    j0(String::class.java),
    ApplicationMD5(String::class.java),
}
