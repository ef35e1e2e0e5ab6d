package app.carbrand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.cars.CarBrand
import app.concurrency.AppDispatchers
import kotlinx.coroutines.CoroutineScope

internal abstract class BrandFragment : Fragment() {
    /**
     * Lazy, so the dispatchers are created only on first access, for example by CarBrandLoader.
     */
    val brandLookup = lazy { AppDispatchers() }

    /**
     * The make of the car style the user chose ("prefs.style"), kept current while the screen is
     * shown, for the screens drawn in this frame.
     */
    val brandState = mutableStateOf(CarBrand.VOLKSWAGEN)

    @Composable
    abstract fun Content(showContent: Boolean, paddingValues: PaddingValues)

    fun showToast(message: String) {
        // requireContext throws if the fragment is not attached to a context.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.apply {
            // The composition is disposed when the view detaches from its window or is released
            // from a pooling container.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent({
                // StyleSync starts the loader on the io dispatcher (fire-and-forget): it reports only
                // through brandState and keeps its preference listener until the composition leaves.
                LaunchedEffect(this@BrandFragment, StyleSync(this@BrandFragment, brandState, null) as suspend CoroutineScope.() -> Unit)
                Screen(defaultSpec, DefaultSpecLambda(this@BrandFragment))
            })
        }

        return view
    }
}
