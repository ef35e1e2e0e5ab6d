/*
 * Turns a boolean signal into the session's next step, but only while the session is still on the
 * generation this callback captured. True schedules a ping and false schedules a reconnect, both
 * on the captured scope and for that generation. A callback from an older generation does nothing.
 */
package app.canbus2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function1<Object, Object> {

    /**
     * Generation captured at creation. Once the session moves to another generation,
     * isCurrentGeneration fails and invoke returns without scheduling anything.
     */
    public final long generation;

    public final CanBusServiceSession session;

    public final CoroutineScope contextHolder;

    public ToggleCallback(long generation, CoroutineScope contextHolder, CanBusServiceSession session) {
        this.session = session;
        this.generation = generation;
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing here means a null value throws NullPointerException.
        boolean booleanValue = (boolean) (Boolean) value;
        CanBusServiceSession session = this.session;
        long generation = this.generation;
        if (session.isCurrentGeneration(generation)) {
            CoroutineScope contextHolder = this.contextHolder;
            if (booleanValue) {
                session.schedulePing(contextHolder, generation);
            } else {
                session.scheduleReconnect(contextHolder, generation);
            }
        }
        return Unit.INSTANCE;
    }

}
