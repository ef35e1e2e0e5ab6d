/*
 * Carries the device parameters that did not pass, as an AmountFormatter subtype.
 */
package spay.payment

import java.util.LinkedHashMap

data class DeviceFailedCheck (val notPassedDeviceParams: LinkedHashMap<*, *>):AmountFormatter()
