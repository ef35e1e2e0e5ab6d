package app.delegates

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import databinding.ItemCarImageBinding
import scope.ImageLoader
import settings.items.CarImageUiItem

/**
 * One page of the car-picture picker: the picture, a mark on the chosen one and, for the top views,
 * the mirror button. A tap on the picture chooses it.
 */
fun carImageAdapterDelegate(
    imageLoader: ImageLoader,
    onSelect: (CarImageUiItem) -> Unit,
    onFlip: (CarImageUiItem) -> Unit,
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<CarImageUiItem, Any, ItemCarImageBinding>(
        { inflater, parent -> ItemCarImageBinding.inflate(inflater, parent, false) }
    ) {
        binding.ivCarImage.setOnClickListener { onSelect(item) }
        binding.ivFlip.setOnClickListener { onFlip(item) }
        bind {
            imageLoader.load(item.imageRequest, binding.ivCarImage)
            binding.ivSelected.visibility = if (item.selected) View.VISIBLE else View.GONE
            binding.ivFlip.visibility = if (item.canFlipImage) View.VISIBLE else View.GONE
        }
    }
