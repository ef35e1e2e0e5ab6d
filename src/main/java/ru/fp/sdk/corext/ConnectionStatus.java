/*
 * Reports online and paused flags plus a CompositeKey snapshot.
 */
package ru.fp.sdk.corext;

public interface ConnectionStatus {

    boolean isOnline();

    boolean isPaused();

    CompositeKey getSnapshot();
}
