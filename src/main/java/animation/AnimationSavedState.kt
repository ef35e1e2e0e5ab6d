package animation

import android.os.Parcel
import android.view.View

/**
 * An animation view's saved state as app/listener/DeviceInfo2's kind 8 reads it back: name, progress,
 * whether it was playing, assets folder, repeat mode and count. (It copies Lottie's
 * LottieAnimationView.SavedState, a private class no other class can reach: javap of lottie 6.6.6.)
 */
class AnimationSavedState(parcel: Parcel) : View.BaseSavedState(parcel) {
    var name: String? = null
    var progress: Float = 0f
    var active: Boolean = false
    var assetsFolder: String? = null
    var repeatMode: Int = 0
    var repeatCount: Int = 0
}
