package ru.fp.sdk.corext.global;

/**
 * Order sets each constant's ordinal() value; keep new entries at the end.
 */
public enum ValueFormat {
    FORMAT_CLEAR_TEXT,
    FORMAT_HASHED,
    FORMAT_ENCRYPTED,
    FORMAT_DISABLED,
}
