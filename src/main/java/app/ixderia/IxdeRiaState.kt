/*
 * Immutable snapshot of the fuel form: raw text inputs plus loading, saving, validity and edit
 * flags.
 */
package app.ixderia

data class IxdeRiaTypeState(
    val id: Int?,
    val nameText: String,
    val priceText: String,
    val gasStationText: String,
    val isDefault: Boolean,
    val isLoading: Boolean,
    val isSaving: Boolean,
    val isFormValid: Boolean,
    val isEditMode: Boolean,
)
