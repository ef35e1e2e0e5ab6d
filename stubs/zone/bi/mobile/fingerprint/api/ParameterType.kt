// Stand-in for zone.bi.mobile.fingerprint.api.ParameterType, the parameter kind of the device-fingerprint
// SDK that the bank-pay SDK bundles (not served by Maven Central). app.device.ApiException reads the type of
// value a parameter holds, to give a failed collector's default; the collectors (app/device) hand their
// parameter to their base CachedValueSource, which keys their cached value with it. The constants are the
// ones the built collectors name, each with the type of value its collector returns (the collectors name it
// also as ParameterKey and SourceType: one parameter kind under three names). Timestamp and the shrunk c0, d0,
// e0, f0, h0, i0, j0 are the location parameters app.device.LocationSource reports (its modes 0-7), each a
// String; g0 and k0 are app.device.SignalCollector's Wi-Fi and GPS sources (SignalCollector.java:51, :66), k0 a
// String as :147 reads it back, g0 a String like the location parameters it sits among; b0 is SignalCollector's
// own, its ResultList (:37, :87). ApplicationMD5 is app.device.ApplicationMd5Source's parameter, the APK's MD5
// digest as a hex String.
package zone.bi.mobile.fingerprint.api

import zone.bi.mobile.fingerprint.api.serialize.model.ResultList

enum class ParameterType(@JvmField val valueClass: Class<*>) {
    AppKey(String::class.java),
    OSFontsHash(Int::class.javaObjectType),
    InstallationSource(String::class.java),
    MCC(String::class.java),
    MNC(String::class.java),
    PhoneNumber(String::class.java),
    Timestamp(String::class.java),
    b0(ResultList::class.java),
    c0(String::class.java),
    d0(String::class.java),
    e0(String::class.java),
    f0(String::class.java),
    g0(String::class.java),
    h0(String::class.java),
    i0(String::class.java),
    j0(String::class.java),
    k0(String::class.java),
    ApplicationMD5(String::class.java);

    /**
     * Whether a collector's failure is sent as the exception's default for this parameter
     * (ApiException.defaultValueFor) rather than dropped: SignalCollector.java:123-129 reads it. No file
     * sets it per parameter, so every parameter reports; the "0" that SignalCollector.java:148 looks for
     * in its batch is such a default, the code of a value not collected yet (ApplicationMd5Source.java:43).
     */
    @JvmField
    val reportsError: Boolean = true
}
