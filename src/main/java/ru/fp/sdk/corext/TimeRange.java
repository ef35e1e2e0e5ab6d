package ru.fp.sdk.corext;

/**
 * A span given by two long endpoints.
 */
public interface TimeRange {
    long getStart();

    long getEnd();
}
