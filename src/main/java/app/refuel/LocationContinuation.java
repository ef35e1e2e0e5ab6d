package app.refuel;

import android.location.Location;

import app.refuel.model.RefuelEvent;

/**
 * Holds the locals of handleDetectedRefuel across suspension points; label records where that
 * function resumes.
 */
public final class LocationContinuation extends t8.c_2 {
    public DetectedRefuelHandler owner;
    public RefuelEvent event;
    public Object lastLocation;
    public Integer maxAge;
    public Integer minAccuracy;
    public Location location;
    public Object result;
    public int label;
    public final DetectedRefuelHandler source;

    public LocationContinuation(DetectedRefuelHandler source, t8.c_2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Null replaces the event argument; the call carries on from this continuation.
        return this.source.handleDetectedRefuel(null, this);
    }
}
