/*
 * Binds a view holder's abilities row; the one-argument constructor selects mode 0 and the
 * three-argument one selects mode 1. In mode 0 it reads the holder's binding as
 * CarAbilitiesBinding and its item as CarInfoAbilitiesUiItem. It then sets, on each of the
 * traffic-sign, exhaust-control, show-lights and refuel views, the icon that SupportUtils picks
 * for that item and ability.
 */
package app.settings2

import app.database2.SupportUtils
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import databinding.CarAbilitiesBinding
import databinding.CarOptionsBinding
import dto.CheckState
import settings.items.CarInfoAbilitiesUiItem
import settings.carinfo.BooleanCallback

class SettingsIconBinder : (List<Any>) -> Unit {

    private val mode: Int
    private val binding: AdapterDelegateViewBindingViewHolder<*, *>

    constructor(binding: AdapterDelegateViewBindingViewHolder<*, *>) {
        mode = 0
        this.binding = binding
    }

    constructor(
        binding: AdapterDelegateViewBindingViewHolder<*, *>,
        first: BooleanCallback,
        second: BooleanCallback
    ) {
        mode = 1
        this.binding = binding
    }

    override fun invoke(value: List<Any>) {
        when (mode) {
            0 -> {
                // These casts throw ClassCastException if the holder was bound with a different
                // binding or item type.
                val views = binding.binding as CarAbilitiesBinding
                val type = binding.item as CarInfoAbilitiesUiItem

                // The arguments are start, top, end and bottom drawable resource ids. A 0 means no
                // drawable, so only the end side, which follows layout direction, shows an icon,
                // and any other side is cleared.
                views.trafficSign.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    SupportUtils.getAbilityIcon(type, CheckState.TRAFFIC_SIGN),
                    0
                )
                views.exhaustControl.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    SupportUtils.getAbilityIcon(type, CheckState.EXHAUST_CONTROL),
                    0
                )
                views.showLights.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    SupportUtils.getAbilityIcon(type, CheckState.SHOW_LIGHTS),
                    0
                )
                views.refuel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    SupportUtils.getAbilityIcon(type, CheckState.REFUEL),
                    0
                )
            }

            else -> {
                val checkBox = (binding.binding as CarOptionsBinding).checkBox
                binding.item
                // The bound item can never be of the options item type
                throw ClassCastException()
            }
        }
    }
}
