package app.device

import java.io.Serializable
import zone.bi.mobile.fingerprint.api.ParameterType

/**
 * SignalCollector's GPS source (parameter k0, SignalCollector.java:66-68), declared in no first-commit file:
 * written from that collector's use, which reads its value back as a String and, on "0" with no location and no
 * Wi-Fi, reports "2" and starts a new collection (:144-156). Like the Wi-Fi source it keeps its value in the
 * collectors' store, filled by nothing any file shows: a read gives the cached value or, with none, the miss of
 * a value not collected yet (code 0, as ApplicationMd5Source.java:43), which the batch holds as "0".
 */
class GpsSource(@JvmField val holder: SourceHolder) : CachedValueSource(ParameterType.k0), CachedSource {

    override fun getStore(): SourceHolder = holder

    override fun readValue(): Serializable =
        getCached(CachedSource.MAX_AGE) ?: throw IgnoredSourceException("cachedValue == null", 0)
}
