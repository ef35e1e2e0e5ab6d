/*
 * Base view model that gives subclasses the metric facade, data contract and reducer.
 */
package spay.payment

import androidx.lifecycle.ViewModel

public abstract class SPayBaseViewModel2(
    val metricFacade: MetricFacade,
    val sPayDataContract: SPayDataContract,
    val sPaySdkReducer: SPaySdkReducer
) : ViewModel() {

    /**
     * Because this hook is open, it can be overridden. A value outside the six listed constants
     * also passes through the when with no effect.
     */
    open fun handleEffect(str: CallUtils) {
        // The base view model takes no action on any of these effects.
        when (str) {
            SpayStatusConstants.STATUS_I -> {

            }

            SpayStatusConstants.STATUS_F -> {

            }

            SpayStatusConstants.STATUS_K -> {

            }

            SpayStatusConstants.STATUS_G -> {

            }

            SpayStatusConstants.STATUS_E -> {

            }

            SpayStatusConstants.STATUS_J -> {

            }
        }
    }
}
