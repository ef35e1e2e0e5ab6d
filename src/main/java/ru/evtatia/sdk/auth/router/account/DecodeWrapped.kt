package ru.evtatia.sdk.auth.router.account

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime

/**
 * Reads back a deadline that a route argument carries: SerializableNavArgType's date kinds write it
 * with the nullable serializer, so "null" reads as null.
 */
fun WrappedOffsetDateTime.Companion.decodeWrapped(codec: Json, text: String): WrappedOffsetDateTime? =
    codec.decodeFromString(WrappedOffsetDateTime.serializer().nullable, text)
