package ru.fp.sdk.corext

/**
 * A device attribute the collectors report (cell info and the like). It names the kind only:
 * each collector's listener narrows it, and the values travel in the collectors' own records.
 */
interface Attribute
