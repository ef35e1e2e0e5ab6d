package app.widget3

/**
 * How a widget bind request ended: bound ([BindSucceeded]), or refused at a named stage
 * ([FailedStage]) whose name the rollback logs and reports.
 */
sealed interface UpdateStage

/**
 * The id is bound. After the system picker the user may have chosen another provider than the
 * catalog entry, so [viaSystemPicker] tells the caller to read the provider back.
 */
data class BindSucceeded(val viaSystemPicker: Boolean) : UpdateStage
