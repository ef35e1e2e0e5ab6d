package spay.payment

/**
 * Data model for the divarication screen
 *
 * @property isDataValid Whether the data is valid
 * @property title Main title text
 * @property subtitle Subtitle or description text
 * @property loginButtonText Text for the login button
 */
data class DivaricationFragmentData(
    val isDataValid: Boolean,
    val title: String,
    val subtitle: String,
    val loginButtonText: String
)
