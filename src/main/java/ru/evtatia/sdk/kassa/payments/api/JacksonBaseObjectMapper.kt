@file:JvmName("JacksonBaseObjectMapperKt")

package ru.evtatia.sdk.kassa.payments.api

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

/**
 * The checkout SDK's one Jackson mapper, shared by its API error mapping (app/di/SdkProvider kind 2)
 * and its config reading (spay/payment/DependencyFactory). No file shows a setting of it, so it is
 * Jackson's Kotlin-aware mapper as it comes.
 */
val jacksonBaseObjectMapper: ObjectMapper = jacksonObjectMapper()
