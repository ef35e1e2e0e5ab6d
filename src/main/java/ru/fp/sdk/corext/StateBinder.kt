package ru.fp.sdk.corext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The owner ConfigLoadJob.kt's LoadTriple runs its three kinds on: the three sources whose flows it collects
 * (:20-23). A gap, declared in no file of the first commit; only the members LoadTriple uses, typed as its casts
 * leave them.
 */
interface StateBinder {
    val callSettings: Any?
    val reportSource: Any?
    val controller: Any?
}

/** The source whose events ConfigLoadJob.kt:21 collects. A gap. */
interface ReportSource {
    val events: Flow<Any?>
}

/**
 * The merged (binder, kind) collector ConfigLoadJob.kt:20-23 collects into; declared in no first-commit file,
 * and no kind's body stands in any file: it takes each value and ends at once.
 */
class BinderCollector(binder: StateBinder, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
