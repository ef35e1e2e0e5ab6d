/*
 * The id picks what get builds: 0 a PaymentFlowController, 1 a PaymentProcessor with a new
 * SPayInjector, and any other id a PaymentEventsController.
 */
package spay.payment

class SdkComponentProvider(
  private val id: Int,
  private val provider: i8.h_2<*>,
  private val provider2: i8.h_2<*>,
  private val dependencyFactory: DependencyFactory,
) : i8.h_2<Any> {
  override fun get(): Any {
    when (id) {
      // Each call builds a new instance from fresh provider values; a mismatched type fails the
      // cast.
      0 -> return PaymentFlowController(dependencyFactory.get() as SPayRepository, provider.get() as SPaySdkReducer, provider2.get() as SettingsHolder)
      1 -> return PaymentProcessor(dependencyFactory.get() as SPayRepository, provider.get() as SPaySdkReducer, SPayInjector(), provider2.get() as SettingsHolder)
      else -> return PaymentEventsController(dependencyFactory.get() as SPayRepository, provider.get() as SPaySdkReducer, provider2.get() as SettingsHolder)
    }
  }
}
