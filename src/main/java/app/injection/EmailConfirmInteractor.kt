package app.injection

/** What TelephonyProvider.createLoader asks for a model loader of one model and data class (TelephonyProvider.kt:546). */
interface EmailConfirmInteractor {
    fun buildLoader(model: Class<*>, data: Class<*>): Any
}
