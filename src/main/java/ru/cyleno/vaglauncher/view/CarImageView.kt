/*
 * Stacks a car body image and four light overlays (beam, front fog, left and right turn signal) as
 * full-size layers in a FrameLayout, in that drawing order, and shows or hides each overlay by
 * fading its alpha. The body image comes from an image loader that is resolved lazily through a
 * Hilt entry point, while the overlays are set from drawable resources or drawables.
 * setCarLightState maps a light state onto the four overlays, and the layout editor preview shows
 * every layer lit with fixed sample images.
 */
package ru.cyleno.vaglauncher.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import car.CarImages
import dagger.hilt.android.EntryPointAccessors
import app.launcher.ImageLoaderImpl
import entrypoints.ViewDependencies
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lights.CarLightsState
import ru.cyleno.vaglauncher.R

class CarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /**
     * Lazy, so the entry point is looked up on the first access of imageLoader and not while the
     * view is being constructed.
     */
    private val viewDependencies by lazy {
        EntryPointAccessors.fromApplication(context, ViewDependencies::class.java)
    }
    private val imageLoader by lazy {
        viewDependencies.imageLoader.get()
    }

    /**
     * These are created before init runs, and the overlays start at alpha 0 so they are hidden
     * before any fade.
     */
    private val carImage = createImageView(R.id.car_image_view, 1f)
    private val carBeamLightImage = createImageView(R.id.car_beam_light_image_view, 0f)
    private val carFrontFogImage = createImageView(R.id.car_front_fog_image_view, 0f)
    private val carLeftTurnLightImage = createImageView(R.id.car_left_turn_light_image_view, 0f)
    private val carRightTurnLightImage = createImageView(R.id.car_right_turn_light_image_view, 0f)

    init {
        // Add order is draw order, so the body is painted first and the overlays are painted on
        // top of it.
        addView(carImage)
        addView(carBeamLightImage)
        addView(carFrontFogImage)
        addView(carLeftTurnLightImage)
        addView(carRightTurnLightImage)
        // These start fade-outs on overlays that are already at alpha 0, so the overlays stay
        // invisible.
        setCarBeamVisible(false)
        setCarFogVisible(false)
        setCarLeftTurnLightVisible(false)
        setCarRightTurnLightVisible(false)
        // The layout editor shows sample images with all four overlays lit, and their alpha is
        // also set to 1 directly.
        if (isInEditMode) {
            setCarImage(ContextCompat.getDrawable(getContext(), R.drawable.img_jetta_6_gli_status))
            setCarBeamImage(ContextCompat.getDrawable(getContext(), R.drawable.img_jetta_6_gli_light))
            setCarFogImage(ContextCompat.getDrawable(getContext(), R.drawable.img_jetta_6_gli_crop_light_front_fog))
            setCarLeftTurnLightImage(R.drawable.img_jetta_6_gli_left_turn_light)
            setCarRightTurnLightImage(R.drawable.img_jetta_6_gli_right_turn_light)
            setCarBeamVisible(true)
            setCarFogVisible(true)
            setCarLeftTurnLightVisible(true)
            setCarRightTurnLightVisible(true)
            carBeamLightImage.alpha = 1f
            carLeftTurnLightImage.alpha = 1f
            carRightTurnLightImage.alpha = 1f
            carFrontFogImage.alpha = 1f
        }
    }

    private fun createImageView(@IdRes id: Int, alpha: Float = 1f): ImageView {
        val imageView = ImageView(context)
        imageView.id = id
        // Every layer fills the frame and scales with FIT_CENTER, so images of one car drawn at
        // the same size line up exactly.
        imageView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        imageView.alpha = alpha
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return imageView
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If no lifecycle owner is found, nothing is launched, and the empty handler swallows any
        // exception thrown in the block.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch(
            Dispatchers.Default + CoroutineExceptionHandler { _, _ -> }
        ) {
            // Resolves the image loader off the main thread
            imageLoader
        }
    }

    /**
     * The body image is loaded through the loader from a URI with a placeholder, and the cast
     * means the loader must be an ImageLoaderImpl or this throws ClassCastException. The overlays
     * are set from plain resource ids.
     */
    fun setCarImages(images: CarImages) {
        (imageLoader as ImageLoaderImpl).loadUri(
            carImage,
            images.imageUri,
            images.placeholder
        )
        setCarFogImage(images.frontFogImage)
        setCarBeamImage(images.beamLightImage)
        setCarLeftTurnLightImage(images.leftTurnLightImage)
        setCarRightTurnLightImage(images.rightTurnLightImage)
    }

    fun setCarImage(drawable: Drawable?) {
        carImage.setImageDrawable(drawable)
    }

    fun setCarBeamImage(@DrawableRes id: Int) {
        carBeamLightImage.setImageResource(id)
    }

    fun setCarFogImage(@DrawableRes id: Int) {
        carFrontFogImage.setImageResource(id)
    }

    fun setCarLeftTurnLightImage(@DrawableRes id: Int) {
        carLeftTurnLightImage.setImageResource(id)
    }

    fun setCarRightTurnLightImage(@DrawableRes id: Int) {
        carRightTurnLightImage.setImageResource(id)
    }

    fun setCarBeamImage(drawable: Drawable?) {
        carBeamLightImage.setImageDrawable(drawable)
    }

    fun setCarFogImage(drawable: Drawable?) {
        carFrontFogImage.setImageDrawable(drawable)
    }

    fun setCarBeamVisible(visible: Boolean) {
        showOverlay(carBeamLightImage, visible)
    }

    fun setCarFogVisible(visible: Boolean) {
        showOverlay(carFrontFogImage, visible)
    }

    fun setCarLeftTurnLightVisible(visible: Boolean) {
        showOverlay(carLeftTurnLightImage, visible)
    }

    fun setCarRightTurnLightVisible(visible: Boolean) {
        showOverlay(carRightTurnLightImage, visible)
    }

    /** A light overlay fades in or out over the body; it never leaves the frame. */
    private fun showOverlay(overlay: ImageView, visible: Boolean) {
        // Cancelling first lets a later call override a fade that is still running, so switching
        // on and then quickly off fades back from the current alpha toward 0 within 150 ms.
        overlay.animate().cancel()
        overlay.animate().alpha(if (visible) 1f else 0f).setDuration(150L).start()
    }

    fun setCarLightState(state: CarLightsState) {
        setCarFogVisible(state.fogLightEnabled)
        // Low beam and high beam share one overlay, so either one lights it.
        setCarBeamVisible(state.lowBeamEnabled || state.highBeamEnabled)
        setCarLeftTurnLightVisible(state.leftTurnLightEnabled)
        setCarRightTurnLightVisible(state.rightTurnLightEnabled)
    }

}
