// Stand-ins for the serializers.* names of app/util/ComposeUtils.kt (its copy of kotlinx-serialization's
// builtinParametrizedSerializer and serializer lookup). Each hands on to kotlinx-serialization 1.9's own member:
// CollectionSerializer(e, kind) is kind 0 ArrayListSerializer, 1 HashSetSerializer, 2 LinkedHashSetSerializer;
// MapSerializer(k, v, kind) is 0 HashMapSerializer, 1 LinkedHashMapSerializer; KeyValueSerializer(k, v, kind) is
// 0 MapEntrySerializer, 1 PairSerializer; ReferenceArraySerializer is internal.ReferenceArraySerializer;
// SerializerPlatform's members are internal.PlatformKt.constructSerializerForGivenTypeArgs,
// internal.Platform_commonKt.notRegisteredMessage and kclass; BuiltinSerializers.BUILTIN_SERIALIZERS[k] is
// internal.PrimitivesKt.builtinSerializerOrNull (the lookup in that private map).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package serializers

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.MapEntrySerializer
import kotlinx.serialization.internal.PairSerializer
import kotlinx.serialization.internal.builtinSerializerOrNull
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.internal.notRegisteredMessage
import kotlinx.serialization.KSerializer

fun CollectionSerializer(element: KSerializer<Any?>, kind: Int): KSerializer<Any?> = when (kind) {
    0 -> ArrayListSerializer(element)
    1 -> HashSetSerializer(element)
    else -> LinkedHashSetSerializer(element)
} as KSerializer<Any?>

fun MapSerializer(key: KSerializer<Any?>, value: KSerializer<Any?>, kind: Int): KSerializer<Any?> = when (kind) {
    0 -> HashMapSerializer(key, value)
    else -> LinkedHashMapSerializer(key, value)
} as KSerializer<Any?>

fun KeyValueSerializer(key: KSerializer<Any?>, value: KSerializer<Any?>, kind: Int): KSerializer<Any?> = when (kind) {
    0 -> MapEntrySerializer(key, value)
    else -> PairSerializer(key, value)
} as KSerializer<Any?>

fun ReferenceArraySerializer(elementClass: KClass<Any>, element: KSerializer<Any?>): KSerializer<Any?> =
    kotlinx.serialization.internal.ReferenceArraySerializer(elementClass, element) as KSerializer<Any?>

object SerializerPlatform {
    @JvmStatic
    fun constructSerializerForGivenTypeArgs(jClass: Class<*>, vararg args: KSerializer<Any?>): KSerializer<Any?>? =
        (jClass as Class<Any>).constructSerializerForGivenTypeArgs(*args) as KSerializer<Any?>?

    @JvmStatic
    fun notRegisteredMessage(kClass: KClass<*>): String = kClass.notRegisteredMessage()

    @JvmStatic
    fun classifierClass(type: KType): KClass<*> = type.kclass()
}

object BuiltinSerializers {
    @JvmField
    val BUILTIN_SERIALIZERS = BuiltinLookup()

    class BuiltinLookup {
        operator fun get(kClass: KClass<*>): KSerializer<Any?>? = kClass.builtinSerializerOrNull() as KSerializer<Any?>?
    }
}
