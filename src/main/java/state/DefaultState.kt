package state

/**
 * The sign-in SDK's debug overlay holder as phone/countries/presentation/CountriesUtils.kt's setDefaultState
 * (:175-177) takes it: app/ui/lambdas/ScopedInitializer.kt kind 24 (:170-173) hands it an x.k_2.
 */
typealias DefaultStateHolder = x.k_2

/** The overlay's state that shows nothing (ui/compose/AuthComposeKt.kt:46 draws only x.i), which setDefaultState puts back. */
object DefaultState
