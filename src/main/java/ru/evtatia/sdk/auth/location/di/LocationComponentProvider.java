/*
 * Lazily creates one shared ObjectDelegate and returns that same object on later calls. Creation
 * is guarded by the ObjectDelegate class monitor.
 */
package ru.evtatia.sdk.auth.location.di;

import app.di.SdkProvider;

import checks.CheckState;

public abstract class LocationComponentProvider {
    public static volatile ObjectDelegate instance;
    public static final SdkProvider lock = new SdkProvider(1);

    public static ObjectDelegate getComponent(CheckState checkState) {
        synchronized (ObjectDelegate.class) {
            ObjectDelegate current = instance;
            if (current != null) {
                return current;
            }
            ObjectDelegate created = new ObjectDelegate(0);
            // The volatile write publishes the new object fully built to readers on other threads.
            instance = created;
            return created;
        }
    }
}
