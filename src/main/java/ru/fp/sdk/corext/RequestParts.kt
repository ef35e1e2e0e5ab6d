package ru.fp.sdk.corext

/**
 * One side of a [KeyPair]: what a request of the SDK carries to tell it apart. The pair only
 * compares and hashes its two sides, so any value the SDK keys requests by can stand here.
 */
interface SdkRequestInfo

/** The part of [Options] that says where the options came from. */
interface OptionSource

/** The part of [Options] that says what they apply to. */
interface OptionTarget

/** A failure that [Options] carry as their filter: why a source was left out. */
interface ErrorInfo

/** A size setting, shared by [Options] (their sorter) and [DisplayConfig] (its layout). */
interface SizeConfig

/** The limit part of [Options]. */
interface OptionLimit
