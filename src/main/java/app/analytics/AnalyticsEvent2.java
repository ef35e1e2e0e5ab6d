package app.analytics;

import java.util.Map;

// Analytics event described by a name and its parameters.
public interface AnalyticsEvent2 {
    // Event name used in analytics.
    String getName();

    // Event parameters as a key-value map.
    Map getParameters();
}
