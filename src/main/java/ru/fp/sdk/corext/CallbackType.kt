package ru.fp.sdk.corext

/** The kind of callback a collector registers; NoOpCallback is the one that reports nothing. */
interface CallbackType
