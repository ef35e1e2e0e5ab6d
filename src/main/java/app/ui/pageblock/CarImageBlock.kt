package app.ui.pageblock

import dagger.Lazy as a_2
import app.descriptors.ResolveContinuation
import app.descriptors.ScreenContract
import app.layout.ResolvedBlock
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
	private val applicationSettingsHolder: a_2<SettingsStore>,
	private val imageLoader: a_2<ImageLoader>
): ScreenContract {

	override val key: String = "car_image"
	override val titleRes: Int = R.string.custom_page_block_car_title
	override val iconRes: Int = R.drawable.ic_car_44dp
	override val isEnabled: Boolean = false
	override val scope: CarFeature = CarImage

	
	/**
	 * Always returns EMPTY and never null, so no data is loaded before rendering.
	 */
	override suspend fun resolve(): ResolvedBlock.Value? = ResolvedBlock.Value.EMPTY

	
	/**
	 * Reports true for any state, without reading it.
	 */
	override fun restore(state: ResolveContinuation): Boolean? = true

	
	override fun reset(capability: CarFeature) = Unit

	
	@Composable
	override fun renderContent(capability: CarFeature, modifier: Modifier) {
		// Both holders are read during composition, not when the block is constructed.
		val presenter = applicationSettingsHolder.get()
		val imageLoader = this.imageLoader.get()
		Badge.Content(presenter, imageLoader, modifier)
	}

	
	@Composable
	override fun renderEmpty(capability: CarFeature, onResult: (Any?) -> Unit, onCancel: () -> Unit) {
		// The Unit key runs this once per entry into composition, so -1 is reported a single time.
		LaunchedEffect(Unit) { onResult.invoke(-1) }
	}

	
	@Composable
	override fun renderActions(capability: CarFeature, onResult: (Any?) -> Unit, onCancel: () -> Unit) {
		// Cancels on first composition, so no action UI is ever shown.
		LaunchedEffect(Unit) { onCancel() }
	}
}
