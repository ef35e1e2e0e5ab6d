package app.device

import java.io.Serializable
import zone.bi.mobile.fingerprint.api.ParameterType

/**
 * SignalCollector's Wi-Fi source (parameter g0, SignalCollector.java:51-53), declared in no first-commit file:
 * written from that collector's use, which counts Wi-Fi as used once this source holds a cached value
 * (:106-111), so it keeps its value in the collectors' store. What puts the value there shows in no file: a
 * read gives the cached value or, with none, the miss of a value not collected yet (code 0, as
 * ApplicationMd5Source.java:43).
 */
class WifiSource(@JvmField val holder: SourceHolder) : CachedValueSource(ParameterType.g0), CachedSource {

    override fun getStore(): SourceHolder = holder

    override fun readValue(): Serializable =
        getCached(CachedSource.MAX_AGE) ?: throw IgnoredSourceException("cachedValue == null", 0)
}
