/*
 * Decodes one serial frame of numbers into an exhaust state object after logging the frame.
 */
package app.mapper

import exhaust.ExhaustStateCode152
import exhaust.ExhaustStateCode153
import exhaust.ExhaustStateUndefined
import ru.cyleno.vaglauncher.core.logger.Logger

class SerialDataToExhaustStateMapper : ((List<Number>) -> Any?) {

    override fun invoke(data: List<Number>): Any {
        Logger.d(
            tag = "SerialDataToExhaustStateMapperImpl",
            message = "Try to map: ${
                data.joinToString(separator = " ")
            }"
        )
        // A valid frame has 10 values, starts with 0, 1 and ends with 1, 0; value 3 carries the state
        if (data.size == 10) {
            if (data[0].toInt() == 0 &&
                data[1].toInt() == 1 &&
                data[8].toInt() == 1 &&
                data[9].toInt() == 0
            ) {
                // Example: 0 1 7 152 0 0 0 0 1 0 yields ExhaustStateCode152.
                when (data[3].toInt()) {
                    152 -> return ExhaustStateCode152
                    153 -> return ExhaustStateCode153
                }
            }
        }
        // Any other size, frame edge or code ends up here, so the result is never null.
        return ExhaustStateUndefined
    }
}
