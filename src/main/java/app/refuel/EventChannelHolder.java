package app.refuel;

public final class EventChannelHolder {
    public final Y9.d_2 eventFlow;
    public final X9.j_2 events = V4.V_2.u(-2, 6, null);

    public EventChannelHolder() {
        // eventFlow is derived from events once, at construction.
        Y9.d_2 flow = Y9.m0_2.v(this.events);
        this.eventFlow = flow;
    }
}
