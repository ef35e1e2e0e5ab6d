// Stand-ins for the serialization.* names of app/util/ComposeUtils.kt (its copy of kotlinx-serialization's
// platform serializer lookup): KSerializer is kotlinx.serialization.KSerializer over any value, TripleSerializer
// hands on to kotlinx.serialization.builtins.TripleSerializer.
package serialization

typealias KSerializer = kotlinx.serialization.KSerializer<Any?>

@Suppress("UNCHECKED_CAST")
fun TripleSerializer(first: KSerializer, second: KSerializer, third: KSerializer): KSerializer =
    kotlinx.serialization.builtins.TripleSerializer(first, second, third) as KSerializer
