/*
 * Describes the car-info entry of a settings list, where brand, model and year fix the id and fuel
 * values count only toward content. Same-type content checks use equals, and other types go to
 * TextFormatter.isSameContent. getChangePayload hands back a fresh copy of the other item when
 * that item is also a CarInfoUiItem.
 */
package settings.items

import diff.TextFormatter
import app.list.ItemKind
import app.list.ItemKinds
import app.list.ListItem

class CarInfoUiItem(
    val fuelVolumeProgress: Int,
    val brand: String?,
    val model: String?,
    val year: String?,
    val fuelVolume: String?,
) : ListItem {
    /**
     * Null parts are appended as the text null, so brand "VW", model null and year "2015" give
     * "car_info_VW_null_2015"; the fuel fields are left out, so fuel changes keep the id.
     */
    private val stableId: String = StringBuilder("car_info_").append(brand).append("_").append(model)
        .append("_").append(year).toString()

    override val id: String get() = stableId

    override val kind: ItemKind get() = ItemKinds.setting

    override fun isSameItem(other: ListItem): Boolean = TextFormatter.isSameItem(this, other)

    override fun isSameContent(other: ListItem): Boolean {
        return if (other is CarInfoUiItem) {
            equals(other)
        } else {
            TextFormatter.isSameContent(this, other)
        }
    }

    /**
     * The copy holds the other item's values, not this item's; any other ListItem type yields
     * null.
     */
    override fun getChangePayload(other: ListItem): Any? {
        return if (other is CarInfoUiItem) {
            CarInfoUiItem(
                other.fuelVolumeProgress,
                other.brand,
                other.model,
                other.year,
                other.fuelVolume
            )
        } else {
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CarInfoUiItem) {
            return false
        }
        if (brand != other.brand) {
            return false
        }
        if (model != other.model) {
            return false
        }
        if (year != other.year) {
            return false
        }
        return if (fuelVolume != other.fuelVolume) {
            false
        } else {
            fuelVolumeProgress == other.fuelVolumeProgress
        }
    }

    /**
     * An Int's hashCode is the value itself and null fields count as 0, so with all four strings
     * null and a progress of 5 the result is 5.
     */
    override fun hashCode(): Int {
        return fuelVolumeProgress.hashCode() + ((((brand?.hashCode() ?: 0) * 31 + (model?.hashCode()
            ?: 0)) * 31 + (year?.hashCode() ?: 0)) * 31 + (fuelVolume?.hashCode() ?: 0)) * 31
    }

    override fun toString(): String {
        val sb = StringBuilder("SettingsCarInfoUiItem(brand=")
        sb.append(brand)
        sb.append(", model=")
        sb.append(model)
        sb.append(", year=")
        sb.append(year)
        sb.append(", fuelVolume=")
        sb.append(fuelVolume)
        sb.append(", fuelVolumeProgress=")
        sb.append(fuelVolumeProgress)
        sb.append(")")
        return sb.toString()
    }
}
