package app.veltebex

import vehicle.display.FuelRemaining
import vehicle.display.PowerReserve

internal class ProgressUpdater(
  private val viewModel: VelteBexViewModel,
) {
  suspend operator fun invoke() {
    // Loads the tank volume first, so the ratio below uses it.
    viewModel.loadFuelVolume()
    val (fuelRemaining, powerReserve) =
      with(viewModel.canBusEventsProvider) {
        getStateFlow(FuelRemaining::class.java).value to getStateFlow(PowerReserve::class.java).value
      }
    // Nothing to show until the car has reported both values.
    if (fuelRemaining is FuelRemaining && powerReserve is PowerReserve) apply(fuelRemaining, powerReserve)
  }

  /** One remaining-fuel and power-reserve pair, as the page's combined flow delivers them. */
  fun apply(fuelRemaining: FuelRemaining, powerReserve: PowerReserve) {
    // Share of the tank already used; 0 while the tank volume is unknown.
    val alpha =
      if (viewModel.fuelVolume.get() != 0) 1.0f - fuelRemaining.litres / viewModel.fuelVolume.toFloat() else 0.0f

    // Out-of-range shares fall back to 0. Example: 60 L remaining in a 50 L tank gives -0.2, which
    // becomes 0.
    viewModel.updateFuelState(
      fuelRemaining = fuelRemaining,
      powerReserve = powerReserve,
      appliedAlpha = alpha.takeIf { it in 0.0f..1.0f } ?: 0.0f,
    )
  }
}
