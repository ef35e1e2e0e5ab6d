package app.refuel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Passes RefuelSavedEvent values from senders to a collector through a buffered channel; senders
 * suspend once the buffer is full, and receiveAsFlow hands each event to only one collector.
 */
public final class EventChannelHolder {
    public final Flow<RefuelSavedEvent> eventFlow;
    public final Channel<RefuelSavedEvent> events = ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);

    public EventChannelHolder() {
        Flow<RefuelSavedEvent> flow = FlowKt.receiveAsFlow(this.events);
        this.eventFlow = flow;
    }
}
