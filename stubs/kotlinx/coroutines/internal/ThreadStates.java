package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * Stand-in: kotlinx-coroutines-core 1.10.2's kotlinx.coroutines.internal.ThreadState, a class private to
 * ThreadContext.kt (package-private in the bytecode, javap -p), which the first commit's merged fold lambda
 * (app/ui/bindings/SettingsViewDispatcher kind 23, ThreadContextKt's updateState) reads as DispatchBuffer.
 * Each member hands on to the real class's: its context field and its append(element, value).
 */
public final class ThreadStates {
    private ThreadStates() {
    }

    public static CoroutineContext context(Object state) {
        return ((ThreadState) state).context;
    }

    public static void append(Object state, ThreadContextElement<?> element, Object value) {
        ((ThreadState) state).append(element, value);
    }
}
