// Stand-in for zone.bi.mobile.fingerprint.api.ParameterType, the parameter kind of the device-fingerprint
// SDK that the bank-pay SDK bundles (not served by Maven Central). app.device.ApiException reads only the
// type of value a parameter holds, to give a failed collector's default; no built file names a parameter.
package zone.bi.mobile.fingerprint.api

enum class ParameterType(@JvmField val valueClass: Class<*>)
