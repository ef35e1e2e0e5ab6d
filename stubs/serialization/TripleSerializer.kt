// Stand-in for the serialization.* name of app/util/ComposeUtils.kt (its copy of kotlinx-serialization's platform
// serializer lookup): TripleSerializer hands on to kotlinx.serialization.builtins.TripleSerializer.
package serialization

import kotlinx.serialization.KSerializer

@Suppress("UNCHECKED_CAST")
fun TripleSerializer(first: KSerializer<Any?>, second: KSerializer<Any?>, third: KSerializer<Any?>): KSerializer<Any?> =
    kotlinx.serialization.builtins.TripleSerializer(first, second, third) as KSerializer<Any?>
