package ru.evtatia.sdk.core_api

import V4.A_2
import V4.z_2
import e5.e_2
import e5.g_2
import e5.w_2
import s5.b_2
import s5.c_2
import app.ui.helpers.j_2
import java.util.HashMap
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.core_api.deserializer.LocalDateTimeDeserializer
import ru.evtatia.sdk.core_api.deserializer.LocalDateTimeSerializer

object Serializer {

    /**
     * Java callers reach this as a static member; it is built once, when the object is first used.
     */
    @JvmStatic
    val jacksonObjectMapper: w_2 =
        w_2().apply {
            o(j_2(0).a())
            val nonNull = z_2.NON_NULL
            c.a = A_2(nonNull, nonNull, null, null)
            val feature = g_2.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE
            val config = h
            // OR adds the feature's bit, e.g. flags 0b0100 with mask 0b0001 give 0b0101.
            val features = feature.b or config.l
            // A new config is built only when that bit was not already set.
            h = if (features != config.l) e_2(config, config.a, features) else config
            m(g_2.FAIL_ON_UNKNOWN_PROPERTIES)

            val module = b_2().apply {
                val serializer = LocalDateTimeSerializer()
                if (d == null) {
                    d = c_2()
                }
                val serializers = d
                val key = x5.b_2(LocalDateTime::class.java)
                // interface types are kept in a separate map
                if (LocalDateTime::class.java.isInterface) {
                    if (serializers.b == null) {
                        serializers.b = HashMap()
                    }
                    serializers.b.put(key, serializer)
                } else {
                    // LocalDateTime is a class, so this branch is the one taken.
                    if (serializers.a == null) {
                        serializers.a = HashMap()
                    }
                    serializers.a.put(key, serializer)
                }
                b(LocalDateTime::class.java, LocalDateTimeDeserializer())
            }
            // The module is added only after both LocalDateTime handlers are in it.
            o(module)
        }
}
