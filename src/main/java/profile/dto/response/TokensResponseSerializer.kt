/*
 * Maps TokensResponse to and from an object keyed access_token, refresh_token, token_type and
 * expires_in, with the same rules as RefreshTokensResponseSerializer. Each of the four values may
 * be null, but token_type alone may be absent and takes bearer when it is. serialize drops
 * token_type when it equals bearer unless defaults are encoded, so a round trip still yields
 * bearer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package profile.dto.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TokensResponseSerializer : KSerializer<TokensResponse> {
    /**
     * Element order sets indices 0 to 3, which serialize and deserialize use and which bits 0x1 to
     * 0x8 stand for.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.cyleno.vaglauncher.feature.profile.data.dto.response.TokensResponse") {
            element("access_token", String.serializer().nullable.descriptor)
            element("refresh_token", String.serializer().nullable.descriptor)
            // This is the only optional element; the other three must be present, even if only as
            // null.
            element("token_type", String.serializer().nullable.descriptor, isOptional = true)
            element("expires_in", Int.serializer().nullable.descriptor)
        }

    override fun serialize(encoder: Encoder, value: TokensResponse) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.accessToken)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.refreshToken)
            // For example, a tokenType such as mac is written, bearer is skipped, and null is
            // written as an explicit null.
            if (shouldEncodeElementDefault(descriptor, 2) || value.tokenType != "bearer") encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.tokenType)
            encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.expiresIn)
        }
    }

    override fun deserialize(decoder: Decoder): TokensResponse = decoder.decodeStructure(descriptor) {
        var accessToken: String? = null
        var refreshToken: String? = null
        var tokenType: String? = null
        var expiresIn: Int? = null
        var setBits = 0
        var finished = false
        while (!finished) {
            // A value of -1 ends the loop; an index outside 0 to 3 throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> finished = true
                0 -> { accessToken = decodeNullableSerializableElement(descriptor, 0, String.serializer(), accessToken); setBits = setBits or 0x1 }
                1 -> { refreshToken = decodeNullableSerializableElement(descriptor, 1, String.serializer(), refreshToken); setBits = setBits or 0x2 }
                2 -> { tokenType = decodeNullableSerializableElement(descriptor, 2, String.serializer(), tokenType); setBits = setBits or 0x4 }
                3 -> { expiresIn = decodeNullableSerializableElement(descriptor, 3, Int.serializer(), expiresIn); setBits = setBits or 0x8 }
                else -> throw UnknownFieldException(index)
            }
        }
        // Every element except token_type is required
        if ((setBits and 0xb) != 0xb) throwMissingFieldException(setBits, 0xb, descriptor)
        // Mask 0xb requires bits 0x1, 0x2 and 0x8. Input missing expires_in gives setBits of at
        // most 0x7, which masks to 0x3, so the check above throws. An unset bit 0x4 means the key
        // was absent, so bearer is used.
        TokensResponse(accessToken, refreshToken, if ((setBits and 0x4) == 0) "bearer" else tokenType, expiresIn)
    }
}
