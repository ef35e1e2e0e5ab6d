package ru.evtatia.sdk.kassa.payments.metrics

import io.appmetrica.analytics.IReporter

/*
 * The checkout SDK's AppMetrica reporters, as app/di3/DependencyProvider.kt kinds 17-21 build them over one
 * IReporter. Declared in no first-commit file: written from those uses, the reporter held.
 */

class AppMetricaReporter(val reporter: IReporter)

class MetricsWrapper(val reporter: AppMetricaReporter)

class MetricaErrorReporter(val reporter: IReporter)

class MetricaLogWriter(val reporter: IReporter)

class AppMetricaEventReporter(val reporter: IReporter)
