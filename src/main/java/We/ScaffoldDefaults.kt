package We

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.coroutine.BooleanPreferenceItem
import app.prefs.DrlIndicatorSetting
import app.prefs.FogIndicatorSetting
import app.prefs.HandbrakeIndicatorSetting
import app.prefs.HighBeamIndicatorSetting
import app.prefs.LowFuelIndicatorSetting
import app.prefs.OpenedDoorIndicatorSetting
import app.prefs.PressBrakeIndicatorSetting
import app.prefs.SeatbeltIndicatorSetting
import app.prefs.TurnLightIndicatorSetting
import app.prefs.TurnOffDrlWhenHandbrakeOnSetting
import ru.cyleno.vaglauncher.R

/**
 * The switches of the indicators settings screen, one a lamp setting of the indicator pages (the
 * same ten the logout clean-up turns back on). The list shows them in this order and keeps them by
 * ordinal, so reordering the entries changes the rows' ids.
 */
enum class ScaffoldDefaults(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val preference: BooleanPreferenceItem,
) {
    SEATBELT(R.string.settings_indicator_seatbelt, R.drawable.ic_indicator_seatbelt, SeatbeltIndicatorSetting.INSTANCE),
    OPENED_DOOR(R.string.settings_indicator_opened_door, R.drawable.ic_indicator_door, OpenedDoorIndicatorSetting.INSTANCE),
    LOW_FUEL(R.string.settings_indicator_low_fuel, R.drawable.ic_indicator_low_fuel, LowFuelIndicatorSetting.INSTANCE),
    PRESS_BRAKE(R.string.settings_indicator_press_brake, R.drawable.ic_indicator_press_brake, PressBrakeIndicatorSetting.INSTANCE),
    HIGH_BEAM(R.string.settings_indicator_high_beam, R.drawable.ic_indicator_high_beam, HighBeamIndicatorSetting.INSTANCE),
    DRL(R.string.settings_indicator_drl, R.drawable.ic_indicator_drl, DrlIndicatorSetting.INSTANCE),
    FOG(R.string.settings_indicator_fog, R.drawable.ic_indicator_rear_fog, FogIndicatorSetting.INSTANCE),
    TURN_LIGHT(R.string.settings_indicator_turn_light, R.drawable.ic_indicator_turn_left, TurnLightIndicatorSetting.INSTANCE),
    HANDBRAKE(R.string.settings_indicator_handbrake, R.drawable.ic_indicator_handbrake, HandbrakeIndicatorSetting.INSTANCE),
    TURN_OFF_DRL_WHEN_HANDBRAKE_ON(
        R.string.settings_indicator_turn_off_drl_when_handbrake_on,
        R.drawable.ic_indicator_drl,
        TurnOffDrlWhenHandbrakeOnSetting.INSTANCE,
    ),
}
