package app.analytics;

import java.util.Map;

// Event sent when the app signature check fails.
public final class SignatureCheckFailedEvent implements AnalyticsEvent2 {

    /**
     * Stored untyped. A non-Map value fails with ClassCastException in getParameters, not here.
     */
    public final Object parameters;   // Event parameters map

    public SignatureCheckFailedEvent(Object parameters) {
        this.parameters = parameters;
    }

    @Override
    public String getName() {
        return "FailedCheckAppSignature";
    }

    @Override
    public Map getParameters() {
        return (Map) parameters;
    }
}
