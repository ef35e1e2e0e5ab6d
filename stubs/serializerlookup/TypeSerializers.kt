// Stand-in for serializerlookup.TypeSerializers of app/util/ComposeUtils.kt: serializerByType(module, type,
// failOnMissing) is kotlinx-serialization's serializerByKTypeImpl, reached through its public entry points:
// SerializersKt.serializer(module, type) when a missing serializer throws, serializerOrNull(module, type) otherwise.
@file:Suppress("UNCHECKED_CAST")

package serializerlookup

import kotlin.reflect.KType
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.KSerializer

object TypeSerializers {
    @JvmStatic
    fun serializerByType(module: SerializersModule, type: KType, failOnMissing: Boolean): KSerializer<Any?>? =
        (if (failOnMissing) module.serializer(type) else module.serializerOrNull(type)) as KSerializer<Any?>?
}
