package ru.evtatia.sdk.kassa.payments.api.failures

import com.fasterxml.jackson.databind.ObjectMapper

/** The checkout API's failure parser over the SDK's Jackson mapper (app/di/SdkProvider kind 2 builds it). */
class b_2(val objectMapper: ObjectMapper)
