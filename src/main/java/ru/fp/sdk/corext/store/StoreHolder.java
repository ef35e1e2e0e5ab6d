package ru.fp.sdk.corext.store;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class StoreHolder {
    /**
     * Process-wide flow that starts as null; readers must handle null.
     */
    public static final MutableStateFlow<Object> store = StateFlowKt.MutableStateFlow(null);
}
