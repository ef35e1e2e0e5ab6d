package app.ui.pageblock

import dagger.Lazy
import app.descriptors.ScreenContract
import app.layout.EmptyBlockData
import app.model2.CarFeature
import app.model2.CarImage
import app.settings5.SettingsStore
import app.ui.badge.Badge
import scope.ImageLoader
import ru.cyleno.vaglauncher.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

public class CarImageBlock(
	private val applicationSettingsHolder: Lazy<SettingsStore>,
	private val imageLoader: Lazy<ImageLoader>
): ScreenContract {

	override val key: String = "car_image"
	override val titleRes: Int = R.string.custom_page_block_car_title
	override val iconRes: Int = R.drawable.ic_car_44dp
	override val isEnabled: Boolean = false
	override val scope: CarFeature = CarImage.INSTANCE

	
	/**
	 * Nothing to load before rendering.
	 */
	override suspend fun resolve(): Any? = EmptyBlockData

	
	/**
	 * Reports true without reading anything.
	 */
	override suspend fun restore(): Boolean = true

	
	override fun bindState(state: CarFeature) = Unit

	
	@Composable
	override fun renderContent(state: CarFeature, modifier: Modifier) {
		// Both holders are read during composition, not when the block is constructed.
		val presenter = applicationSettingsHolder.get()
		val imageLoader = this.imageLoader.get()
		Badge.Content(presenter, imageLoader, modifier)
	}

	
	/**
	 * The block needs no setup: once picked it reports its config a single time (the Unit key runs
	 * this once per entry into composition).
	 */
	@Composable
	override fun renderActions(state: CarFeature?, onResult: (CarFeature) -> Unit, onCancel: () -> Unit) {
		LaunchedEffect(Unit) { onResult.invoke(CarImage.INSTANCE) }
	}

	
	@Composable
	override fun renderEmpty(state: CarFeature?, onResult: (CarFeature) -> Unit, onCancel: () -> Unit) {
		// Cancels on first composition, so no setup UI is ever shown.
		LaunchedEffect(Unit) { onCancel() }
	}
}
