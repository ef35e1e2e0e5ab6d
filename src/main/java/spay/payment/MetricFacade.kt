package spay.payment

/**
 * Where SPayBaseViewModel2 keeps its metrics. Only the type it keeps is written; no file calls a
 * member of it.
 */
interface MetricFacade
