/*
 * Builds one shared Jackson ObjectMapper, exposed as a static field for Java callers and set up
 * for Kotlin classes, null omission, lenient input and threeten LocalDateTime.
 */
package ru.evtatia.sdk.core_api

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.KotlinModule
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.core_api.deserializer.LocalDateTimeDeserializer
import ru.evtatia.sdk.core_api.deserializer.LocalDateTimeSerializer

object Serializer {

    @JvmStatic
    val jacksonObjectMapper: ObjectMapper =
        ObjectMapper().apply {
            // The Kotlin module lets Jackson create data classes through their constructors.
            registerModule(KotlinModule.Builder().build())
            val nonNull = JsonInclude.Include.NON_NULL
            // Null properties, and null values inside maps or containers, are left out when
            // writing.
            setDefaultPropertyInclusion(JsonInclude.Value.construct(nonNull, nonNull))
            // An unknown enum name maps to the enum's @JsonEnumDefaultValue constant, if one is
            // declared, instead of failing.
            enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
            // Extra JSON fields are ignored rather than causing a failure.
            disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)

            // Custom handlers cover org.threeten.bp.LocalDateTime.
            val module = SimpleModule().apply {
                addSerializer(LocalDateTime::class.java, LocalDateTimeSerializer())
                addDeserializer(LocalDateTime::class.java, LocalDateTimeDeserializer())
            }
            registerModule(module)
        }
}
