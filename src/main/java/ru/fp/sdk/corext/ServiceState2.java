/*
 * Groups three mutable state flows: a status starting at the global ServiceState2.NOT_ACTIVE, an
 * enabled flag starting false, and a mode starting at ModeTag.quaternary.
 */
package ru.fp.sdk.corext;

public final class ServiceState2 {

    public final kotlinx.coroutines.flow.MutableStateFlow<Object> statusFlow =  kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ru.fp.sdk.corext.global.ServiceState2.NOT_ACTIVE);

    public final kotlinx.coroutines.flow.MutableStateFlow<Object> enabledFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public final kotlinx.coroutines.flow.MutableStateFlow<Object> modeFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ModeTag.quaternary);
}
