package app.device

/** The permissions TelephonyProvider.getCellInfos needs to list every active subscription. */
object FuelConsumptionViewModel {
    val permissions: Set<PermissionType> = setOf(PermissionType.READ_PHONE_STATE)
}
