// Stand-in for the device-fingerprint SDK's composite result value (zone.bi.mobile.fingerprint, not
// served): app.device.ApiException hands an empty one on as the default of a parameter of this type.
package zone.bi.mobile.fingerprint.api.serialize.model

import java.io.Serializable

class CompositeValue : Serializable
