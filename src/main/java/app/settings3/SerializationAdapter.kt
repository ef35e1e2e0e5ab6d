package app.settings3

import androidx.fragment.app.FragmentFactory
import app.fragment.FragmentCreator
import app.ui.compose3.FuelTypesFragment
import com.google.crypto.tink.Key
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.SecretKeyAccess
import com.google.crypto.tink.aead.AesCtrHmacAeadKey
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters
import com.google.crypto.tink.aead.AesEaxKey
import com.google.crypto.tink.aead.AesEaxParameters
import com.google.crypto.tink.aead.AesGcmKey
import com.google.crypto.tink.aead.AesGcmParameters
import com.google.crypto.tink.aead.AesGcmSivParameters
import com.google.crypto.tink.aead.internal.AesCtrHmacAeadProtoSerialization
import com.google.crypto.tink.aead.internal.AesEaxProtoSerialization
import com.google.crypto.tink.aead.internal.AesGcmProtoSerialization
import com.google.crypto.tink.aead.internal.AesGcmSivProtoSerialization
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.KeySerializer
import com.google.crypto.tink.internal.ParametersParser
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.internal.Serialization
import com.google.firebase.datatransport.TransportRegistrar
import components.ComponentHolder
import config.ConfigHolder
import consumer.MapConsumer
import creator.LazyCreator
import json.ReportJsonEncoder
import report.ProbeEight
import result.DefaultFactory
import result.ResultFactory
import result.ResultWrapper
import sniffer.SnifferDetailFragment
import transport.TransportSource
import java.nio.charset.Charset
import java.security.GeneralSecurityException

/**
 * One class serves many interfaces, and kind chooses the branch in each method. A kind that no
 * when lists falls to that method's else branch.
 */
class SerializationAdapter(
    val kind: Int
) : FragmentCreator, MapConsumer, LazyCreator, TransportSource,
    ResultFactory, ParametersSerializer.ParametersSerializationFunction<Parameters, Serialization>,
    ParametersParser.ParametersParsingFunction<Serialization>,
    KeySerializer.KeySerializationFunction<Key, Serialization>,
    KeyParser.KeyParsingFunction<Serialization, Key> {
    /**
     * Every config is wrapped with DefaultFactory.
     */
    override fun apply(f: ConfigHolder): ResultWrapper = ResultWrapper(f, DefaultFactory)

    /**
     * The report is encoded as JSON text and returned as UTF-8 bytes.
     */
    override fun apply(i: ProbeEight): ByteArray =
        ReportJsonEncoder.ENCODER.encode(i).toByteArray(Charset.forName("UTF-8"))

    // The received values are not used.
    override fun accept(t: Map<*, *>) {
    }

    /**
     * kind 0 gives SnifferDetailFragment. Every other kind gives FuelTypesFragment, and
     * fragmentFactory is not used.
     */
    override fun create(fragmentFactory: FragmentFactory) = when (kind) {
        0 -> SnifferDetailFragment()
        else -> FuelTypesFragment()
    }

    /**
     * kind 11 calls c and kind 12 calls b. Every other kind calls a.
     */
    override fun create(container: ComponentHolder) = when (kind) {
        11 -> TransportRegistrar.c(container)
        12 -> TransportRegistrar.b(container)
        else -> TransportRegistrar.a(container)
    }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: Serialization, access: SecretKeyAccess?): Key = when (kind) {
        // kind 19 parses AES-CTR-HMAC keys and 23 parses AES-EAX keys. Any other kind parses
        // AES-GCM keys.
        19 -> AesCtrHmacAeadProtoSerialization.d(serialization as ProtoKeySerialization, access)
        23 -> AesEaxProtoSerialization.c(serialization as ProtoKeySerialization, access)
        else -> AesGcmProtoSerialization.d(serialization as ProtoKeySerialization, access)
    }

    @Throws(GeneralSecurityException::class)
    override fun parseParameters(serialization: Serialization): Parameters =
        when (kind) {
            // kind 17 is AES-CTR-HMAC, 21 is AES-EAX and 25 is AES-GCM. Any other kind parses
            // AES-GCM-SIV parameters.
            17 -> AesCtrHmacAeadProtoSerialization.a(serialization as ProtoParametersSerialization)
            21 -> AesEaxProtoSerialization.a(serialization as ProtoParametersSerialization)
            25 -> AesGcmProtoSerialization.b(serialization as ProtoParametersSerialization)
            else -> AesGcmSivProtoSerialization.a(serialization as ProtoParametersSerialization)
        }

    @Throws(GeneralSecurityException::class)
    override fun serializeKey(key: Key, access: SecretKeyAccess?): Serialization =
        when (kind) {
            // kind 18 and 22 need AesCtrHmacAeadKey and AesEaxKey. Any other kind casts to
            // AesGcmKey, and a mismatched key throws ClassCastException.
            18 -> AesCtrHmacAeadProtoSerialization.c(key as AesCtrHmacAeadKey, access)
            22 -> AesEaxProtoSerialization.b(key as AesEaxKey, access)
            else -> AesGcmProtoSerialization.c(key as AesGcmKey, access)

        }

    @Throws(GeneralSecurityException::class)
    override fun serializeParameters(parameters: Parameters): Serialization =
        when (kind) {
            // kind 16, 20 and 24 cover CTR-HMAC, EAX and GCM. Any other kind needs
            // AesGcmSivParameters.
            16 -> AesCtrHmacAeadProtoSerialization.b(parameters as AesCtrHmacAeadParameters)
            20 -> AesEaxProtoSerialization.d(parameters as AesEaxParameters)
            24 -> AesGcmProtoSerialization.a(parameters as AesGcmParameters)
            else -> AesGcmSivProtoSerialization.d(parameters as AesGcmSivParameters)
        }
}
