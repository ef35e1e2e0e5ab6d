// Stand-in for the device-fingerprint SDK's keyed result (zone.bi.mobile.fingerprint, not served):
// app.device.SignalCollector's batch, each source's value under its parameter's name (SignalCollector.java:101,
// :120-128, :147-149).
package zone.bi.mobile.fingerprint.api.serialize.model

import java.io.Serializable

class ResultMap : HashMap<String, Serializable>()
