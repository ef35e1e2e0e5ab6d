package ru.evtatia.sdk.kassa.payments.logging

import ru.evtatia.sdk.kassa.payments.metrics.MetricaLogWriter

/** The checkout SDK's logger over its AppMetrica writer (app/di3/DependencyProvider.kt kind 20); declared in no file. */
class MetricaLogger(val writer: MetricaLogWriter)
