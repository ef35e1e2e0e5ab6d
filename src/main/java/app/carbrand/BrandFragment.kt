package app.carbrand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.concurrency.AppDispatchers

internal abstract class BrandFragment : Fragment() {
    /**
     * Lazy, so the dispatchers are created only on first access, for example by CarBrandLoader.
     */
    val brandLookup = lazy { AppDispatchers() }

    @Composable
    abstract fun Content(showContent: Boolean, paddingValues: PaddingValues)

    protected fun showToast(message: String) {
        // requireContext throws if the fragment is not attached to a context.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.apply {
            // The composition is disposed when the view detaches from its window or is released
            // from a pooling container.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent({ Screen(defaultSpec, DefaultSpecLambda(this@BrandFragment)) })
        }

        return view
    }
}
