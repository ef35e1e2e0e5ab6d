package ru.fp.sdk.corext;

/**
 * Suspend state for DeviceStateCollector.refreshCache; keeps the collector, counter state and lock
 * across suspension.
 */
public final class ContinuationLoader extends t8.c_2 {
    public Object result;
    public int label;
    public final DeviceStateCollector collector;
    public DeviceStateCollector savedCollector;
    public CounterState savedState;
    public ea.a_2 savedLock;

    public ContinuationLoader(DeviceStateCollector deviceStateCollector, r8.d_2 completion) {
        super(completion);
        this.collector = deviceStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, so refreshCache continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return DeviceStateCollector.refreshCache(this.collector, this);
    }
}
