/*
 * Implements many unrelated callback interfaces in one class, and lets the kind number pick the
 * behaviour where a method has choices: which fragment to create, which Firebase transport
 * component factory to run, and which tink AEAD parameters or key class to cast to before
 * serializing. The config and session-event methods and accept ignore kind. Every tink method goes
 * through registry(), which registers four AEAD proto serializations and then hands the call to
 * the global serialization registry. The file-level suppression lets Kotlin reference tink members
 * it would otherwise reject as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import com.google.crypto.tink.internal.MutableSerializationRegistry
import com.google.crypto.tink.internal.ParametersParser
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.internal.Serialization
import com.google.android.datatransport.Transformer
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import config.ConfigHolder
import consumer.MapConsumer
import result.DefaultFactory
import result.ResultFactory
import result.ResultWrapper
import sniffer.SnifferDetailFragment
import java.nio.charset.Charset
import java.security.GeneralSecurityException

class SerializationAdapter(
    val kind: Int
) : FragmentCreator, MapConsumer, ComponentFactory<Any?>, Transformer<Any, ByteArray>,
    ResultFactory, ParametersSerializer.ParametersSerializationFunction<Parameters, Serialization>,
    ParametersParser.ParametersParsingFunction<Serialization>,
    KeySerializer.KeySerializationFunction<Key, Serialization>,
    KeyParser.KeyParsingFunction<Serialization> {
    /**
     * Wraps the given config with DefaultFactory; the result does not depend on kind.
     */
    override fun apply(f: ConfigHolder): ResultWrapper = ResultWrapper(f, DefaultFactory)

    /**
     * The argument must be a SessionEvent or the cast throws ClassCastException; the encoder's
     * text output is turned into UTF-8 bytes.
     */
    override fun apply(i: Any): ByteArray =
        SessionEvents.SESSION_EVENT_ENCODER.encode(i as SessionEvent).toByteArray(Charset.forName("UTF-8"))

    // The received values are not used.
    override fun accept(t: Map<*, *>) {
    }

    /**
     * Kind 0 gives SnifferDetailFragment and every other kind gives FuelTypesFragment, a new
     * instance on each call.
     */
    override fun createForKind(fragmentFactory: FragmentFactory): Any = when (kind) {
        0 -> SnifferDetailFragment()
        else -> FuelTypesFragment()
    }

    /**
     * A new TransportRegistrar is built on each call, and the kind selects which of its component
     * entries creates the object: 11 the third, 12 the second, any other kind the first.
     */
    override fun create(container: ComponentContainer): Any? = when (kind) {
        11 -> TransportRegistrar().components[2].factory.create(container)
        12 -> TransportRegistrar().components[1].factory.create(container)
        else -> TransportRegistrar().components[0].factory.create(container)
    }

    /**
     * The AEAD kinds' proto (de)serializers are private in tink; its serialization registry, with those
     * families registered, hands each call on to them by the parameters', key's or type URL's family.
     */
    private fun registry(): MutableSerializationRegistry {
        // Registration runs on every registry() call, before the global instance is returned, so
        // each caller sees all four families registered.
        AesCtrHmacAeadProtoSerialization.register()
        AesEaxProtoSerialization.register()
        AesGcmProtoSerialization.register()
        AesGcmSivProtoSerialization.register()
        return MutableSerializationRegistry.globalInstance()
    }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: Serialization, access: SecretKeyAccess?): Key = when (kind) {
        // All three branches make the same call; any serialization other than a
        // ProtoKeySerialization fails the cast with ClassCastException.
        19 -> registry().parseKey(serialization as ProtoKeySerialization, access)
        23 -> registry().parseKey(serialization as ProtoKeySerialization, access)
        else -> registry().parseKey(serialization as ProtoKeySerialization, access)
    }

    @Throws(GeneralSecurityException::class)
    override fun parseParameters(serialization: Serialization): Parameters =
        when (kind) {
            // Every kind casts to ProtoParametersSerialization and makes the same call, so kind
            // has no effect here.
            17 -> registry().parseParameters(serialization as ProtoParametersSerialization)
            21 -> registry().parseParameters(serialization as ProtoParametersSerialization)
            25 -> registry().parseParameters(serialization as ProtoParametersSerialization)
            else -> registry().parseParameters(serialization as ProtoParametersSerialization)
        }

    @Throws(GeneralSecurityException::class)
    override fun serializeKey(key: Key, access: SecretKeyAccess?): Serialization =
        when (kind) {
            // The kind fixes the expected key class: 18 AES-CTR-HMAC, 22 EAX, every other kind
            // AES-GCM. A key of another class throws ClassCastException before the registry is
            // asked.
            18 -> registry().serializeKey(key as AesCtrHmacAeadKey, ProtoKeySerialization::class.java, access)
            22 -> registry().serializeKey(key as AesEaxKey, ProtoKeySerialization::class.java, access)
            else -> registry().serializeKey(key as AesGcmKey, ProtoKeySerialization::class.java, access)

        }

    @Throws(GeneralSecurityException::class)
    override fun serializeParameters(parameters: Parameters): Serialization =
        when (kind) {
            // The same pattern applies to parameters: 16 AES-CTR-HMAC, 20 EAX, 24 AES-GCM, any
            // other kind AES-GCM-SIV.
            16 -> registry().serializeParameters(parameters as AesCtrHmacAeadParameters, ProtoParametersSerialization::class.java)
            20 -> registry().serializeParameters(parameters as AesEaxParameters, ProtoParametersSerialization::class.java)
            24 -> registry().serializeParameters(parameters as AesGcmParameters, ProtoParametersSerialization::class.java)
            else -> registry().serializeParameters(parameters as AesGcmSivParameters, ProtoParametersSerialization::class.java)
        }
}
