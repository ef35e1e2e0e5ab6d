package app.launcher.actions

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Which car picture the picker chooses: the one on the main (status) page, the side view of the
 * driving pages, or the top view of the parking-sensors page. The picker gets it as its ordinal.
 */
enum class SelectCarImageType {
    PARKING_MAIN,
    DRIVING,
    PARKING_SENSORS;

    fun toArgs(): Bundle = bundleOf(ARG to ordinal)

    companion object {
        const val ARG = "arg_select_car_image_type"

        /** A missing argument reads as 0, the first entry. */
        fun fromArgs(args: Bundle): SelectCarImageType = entries[args.getInt(ARG, 0)]
    }
}
