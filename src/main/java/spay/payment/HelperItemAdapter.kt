/*
 * Adapter that claims only SingleHelperBannerItem entries. Each bind fills the header and text,
 * requests the icon image and sets a click listener on the root of a SingleHelperBinding.
 */
package spay.payment

import androidx.viewbinding.ViewBinding
import coil.request.ImageRequest
import spay.sdk.SPaySdkApp

class HelperItemAdapter(
    val viewBinder: ClickActionHandler
) : HelperBaseAdapter(SampleSink.instance) {
    override fun getItemId(item: Any): Int {
        item as SingleHelperBannerItem
        // Items that compare equal get the same id, because the id is taken from hashCode.
        return item.hashCode()
    }

    override fun isForItem(item: Any): Boolean {
        return item is SingleHelperBannerItem
    }

    override fun bind(binding: ViewBinding, item: Any) {
        binding as SingleHelperBinding
        item as SingleHelperBannerItem
        val sdkComponent = SPaySdkApp.instance.sdkComponent
        // The icon is requested only when the SDK component exists; otherwise the image view keeps
        // whatever it already shows.
        if (sdkComponent != null) {
            // The component must be an SdkComponentImpl, or this cast throws ClassCastException.
            val imageLoader = (sdkComponent as SdkComponentImpl).imageContext()
            val enqueueRequest = ImageRequest.Builder(imageLoader.context).apply {
                data(item.iconUrl)
                target(binding.icon)
            }.build()

            imageLoader.imageLoader.enqueue(enqueueRequest)
        }

        binding.header.setText(item.header)
        binding.content.setText(item.text)
        val root = binding.spaySrishClRoot
        val clickRef = kotlin.jvm.internal.Ref.LongRef()
        root.setOnClickListener(ItemClickListener(clickRef, this, item, 3))
    }
}
