package app.injection

/** The loader factory side TelephonyProvider implements (TelephonyProvider.kt:535): one loader per interactor. */
interface DeviceSerializer {
    fun createLoader(c: EmailConfirmInteractor): CanTraceState
}
