package ru.fp.sdk.corext;

import android.app.Activity;
import android.view.accessibility.AccessibilityEvent;

/**
 * One accessibility event together with the activity name and the time it was captured.
 */
public final class AccessibilityEventData implements AccessibilityEventHandler {
    public final long timestamp;
    public final CredentialPair details;
    public final String activityName;
    public final Activity activity;

    public AccessibilityEventData(AccessibilityEvent event, String activityName, Activity activity) {
        this.activityName = activityName;
        this.activity = activity;
        // The timestamp is taken at construction, not from the event itself.
        this.timestamp = System.currentTimeMillis();
        this.details = AccessibilityEventMapper.map(event);
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final CredentialPair getDetails() {
        return this.details;
    }

    @Override
    public final String getName() {
        return this.activityName;
    }
}
