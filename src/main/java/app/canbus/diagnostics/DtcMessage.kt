/*
 * Wraps a DTC report so it can be passed as a ReportItem.
 */
package app.canbus.diagnostics

data class Dtc(val report: EvveRioDtcReport) : ReportItem
