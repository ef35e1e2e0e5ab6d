/*
 * Builds the car-selection list shown by CarSelectionViewModel and publishes it through that view
 * model's state. It first reads the stored settings into viewModel.appSettings. It then adds an
 * informational title row followed by a fixed catalogue of cars, each flagged as selected when its
 * id equals the saved style. Cars are sorted by name before being added, and the finished list
 * replaces uiItems in one assignment. The view model starts load from its init block.
 */
package app.carselection

import androidx.core.content.ContextCompat
import app.settings.items.CarItem
import settings.items.TitleUiItem
import ru.cyleno.vaglauncher.R

class CarListLoader(private val viewModel: CarSelectionViewModel) {
    suspend fun load() {
        // Settings are loaded first because every selected flag below reads appSettings.style.
        // SettingsSaver later copies this same object, so the other loaded fields survive a save.
        viewModel.appSettings = viewModel.appSettingsHolder.loadSettings()

        val items = buildList {
            // Car ids here run from 0 to 17, so itemId -1 keeps the title distinct from every car.
            add(
                TitleUiItem(
                    itemId = -1,
                    title = viewModel.resourceProvider.formatString(R.string.settings_select_custom_car_image_description),
                    iconId = R.drawable.ic_info,
                )
            )

            // With style 13 only the black JETTA is marked, and a style outside these ids marks
            // none.
            val selectedCar = viewModel.appSettings.style
            val context = viewModel.permissionsUtil.context

            // The first eleven entries use vw_accent_color and the next five skoda_accent_color,
            // while AUDI Q3 and AUDI TT have their own colours. Two entries share the name JETTA,
            // and sortedBy is stable, so id 0 stays ahead of id 13.
            val cars = listOf(
                CarItem(0, R.drawable.img_vw_jetta_gli_small, ContextCompat.getColor(context, R.color.vw_accent_color), "JETTA", selectedCar == 0),
                CarItem(13, R.drawable.img_vw_jetta_6_black, ContextCompat.getColor(context, R.color.vw_accent_color), "JETTA", selectedCar == 13),
                CarItem(4, R.drawable.img_vw_tiguan_status_small, ContextCompat.getColor(context, R.color.vw_accent_color), "TIGUAN", selectedCar == 4),
                CarItem(5, R.drawable.img_volkswagen_golf_mk6_gti_status_small, ContextCompat.getColor(context, R.color.vw_accent_color), "GOLF VI GTI", selectedCar == 5),
                CarItem(6, R.drawable.img_golf_plus_status_small, ContextCompat.getColor(context, R.color.vw_accent_color), "GOLF VI PLUS", selectedCar == 6),
                CarItem(7, R.drawable.img_passat_b6_status_small, ContextCompat.getColor(context, R.color.vw_accent_color), "PASSAT B6", selectedCar == 7),
                CarItem(14, R.drawable.img_passat_cc_rest_small, ContextCompat.getColor(context, R.color.vw_accent_color), "PASSAT CC", selectedCar == 14),
                CarItem(8, R.drawable.img_volkswagen_passat_r36_variant_status_small, ContextCompat.getColor(context, R.color.vw_accent_color), "PASSAT B6 VARIANT", selectedCar == 8),
                CarItem(9, R.drawable.img_vw_scirocco_status_small, ContextCompat.getColor(context, R.color.vw_accent_color), "SCIROCCO", selectedCar == 9),
                CarItem(10, R.drawable.img_vw_polo_sedan_status_small, ContextCompat.getColor(context, R.color.vw_accent_color), "POLO", selectedCar == 10),
                CarItem(17, R.drawable.img_volkswagen_amarok_small, ContextCompat.getColor(context, R.color.vw_accent_color), "AMAROK", selectedCar == 17),
                CarItem(1, R.drawable.img_status_superb_small, ContextCompat.getColor(context, R.color.skoda_accent_color), "SUPERB", selectedCar == 1),
                CarItem(15, R.drawable.img_skoda_superb_fl_small, ContextCompat.getColor(context, R.color.skoda_accent_color), "SUPERB FL", selectedCar == 15),
                CarItem(3, R.drawable.img_skoda_yeti_status_small, ContextCompat.getColor(context, R.color.skoda_accent_color), "YETI", selectedCar == 3),
                CarItem(11, R.drawable.img_skoda_octavia_a5_scout_small, ContextCompat.getColor(context, R.color.skoda_accent_color), "OCTAVIA SCOUT", selectedCar == 11),
                CarItem(12, R.drawable.img_skoda_octavia_a5_small, ContextCompat.getColor(context, R.color.skoda_accent_color), "OCTAVIA", selectedCar == 12),
                CarItem(16, R.drawable.img_audi_q3_small, ContextCompat.getColor(context, R.color.audi_accent_color), "AUDI Q3", selectedCar == 16),
                CarItem(2, R.drawable.img_audi_tt_mk2_status_small, ContextCompat.getColor(context, R.color.audi_tt_accent_color), "AUDI TT", selectedCar == 2)
            )

            // Only the cars are sorted, by name. The title item added earlier is unaffected.
            addAll(cars.sortedBy { it.name })
        }
        // copy swaps only the item list and keeps any other screen state. Assigning value notifies
        // collectors when the new state differs from the old.
        viewModel.uiItems.value = viewModel.uiItems.value.copy(uiItems = items)
    }
}
