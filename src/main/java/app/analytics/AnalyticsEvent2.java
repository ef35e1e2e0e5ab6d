package app.analytics;

import java.util.Map;

// Analytics event described by a name and its parameters: the Java face of AnalyticsEvent, so
// the tracker takes both.
public interface AnalyticsEvent2 extends AnalyticsEvent {
    // Event name used in analytics.
    String getName();

    // Event parameters as a key-value map.
    Map getParameters();
}
