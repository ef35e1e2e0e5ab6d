package flow

import kotlinx.coroutines.flow.MutableStateFlow

/** Stand-in for kotlinx-coroutines' `MutableStateFlow(value)` factory (StateFlowKt), as app/classfile/ServiceAdapter.kt:117 calls it. */
object StateFlows {
    @JvmStatic
    fun <T> mutableOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
