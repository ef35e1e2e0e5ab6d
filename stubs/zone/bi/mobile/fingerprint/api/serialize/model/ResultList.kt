// Stand-in for the device-fingerprint SDK's list result (zone.bi.mobile.fingerprint, not served):
// app.device.SignalCollector's value is one (ResultList(1), SignalCollector.java:87), to which it appends its
// batch of source values (:160).
package zone.bi.mobile.fingerprint.api.serialize.model

import java.io.Serializable

class ResultList(initialCapacity: Int) : ArrayList<Serializable>(initialCapacity)
