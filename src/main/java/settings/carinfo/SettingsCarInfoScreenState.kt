/*
 * Holds the car info list rows; loaders replace them through copy.
 */
package settings.carinfo

import app.list.ListItem

data class SettingsCarInfoScreenState(
	val items: List<ListItem>,
)
