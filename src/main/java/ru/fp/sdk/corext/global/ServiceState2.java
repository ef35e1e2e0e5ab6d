package ru.fp.sdk.corext.global;

/**
 * Order sets each constant's ordinal() value; keep new entries at the end.
 */
public enum ServiceState2 {
    NOT_ACTIVE,
    STOPPED,
    ACTIVE
}
