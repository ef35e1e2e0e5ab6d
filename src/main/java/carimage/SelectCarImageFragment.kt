/*
 * Runs the picker screen. It reads the image type from its arguments and reloads the view model on
 * every resume. It renders the view model's state into the pager, the description, and an error
 * line with an optional button. Item taps and button clicks go through CarImageCallback and
 * CarImageClickListener objects, which call back into this fragment's view model. One-off events
 * from the view model's channel either open an info dialog or start the storage permission
 * request, and that request's result goes back to the view model.
 */
package carimage

import android.Manifest
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.delegates.carImageAdapterDelegate
import app.launcher.actions.SelectCarImageType
import app.list.BindingFragment
import app.list.ItemsAdapter
import scope.ImageLoader
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import ru.cyleno.vaglauncher.R
import databinding.FragmentSelectCarImageBinding

/**
 * The car-picture picker: the pictures of one type's folder in a pager; a tap chooses one for its
 * page and closes the picker. Its Hilt base is the one Hilt's processor makes from the annotation.
 */
@AndroidEntryPoint(BindingFragment::class)
class SelectCarImageFragment : Hilt_SelectCarImageFragment<FragmentSelectCarImageBinding>(R.layout.fragment_select_car_image) {

    /**
     * This is lazy, so the arguments are read on first use, and requireArguments throws if the
     * fragment has none.
     */
    val selectCarImageType: SelectCarImageType by lazy {
        SelectCarImageType.fromArgs(requireArguments())
    }
    @Inject
    lateinit var imageLoader: Lazy<ImageLoader>

    val imagesAdapter by lazy { ItemsAdapter() }
    private val pageTransformer by lazy { CarImagePageTransformer() }

    val viewModel: CarImageViewModel by viewModels()

    private var permissionLauncher: ActivityResultLauncher<String>? = null

    override fun createBinding(view: View): FragmentSelectCarImageBinding =
        FragmentSelectCarImageBinding.bind(view)

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first, so the list is rebuilt each time the
        // screen comes back.
        viewModel.load(selectCarImageType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate, before the fragment starts, as activity-result
        // registration requires. The grant or denial goes straight to the view model.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            viewModel.permission(granted)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The kind 0 callback applies the tapped picture, and the kind 1 callback flips it.
        imagesAdapter.addDelegates(
            carImageAdapterDelegate(
                imageLoader.get(),
                CarImageCallback(0, this),
                CarImageCallback(1, this),
            )
        )

        binding.apply {
            back.setOnClickListener(CarImageClickListener(1, this@SelectCarImageFragment))
            ivInfo.setOnClickListener(CarImageClickListener(2, this@SelectCarImageFragment))
            imagesPager.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = imagesAdapter
                // Keeps up to three pages on each side of the current one attached.
                offscreenPageLimit = 3
                setPageTransformer(pageTransformer)
                addItemDecoration(HorizontalMarginDecoration(this@SelectCarImageFragment))
            }
        }

        viewModel.run {
            collectWhenResumed(state.asStateFlow()) { state -> render(state) }
            // With receiveAsFlow, each event goes to a single collector, so one event opens at
            // most one dialog.
            collectWhenResumed(events.receiveAsFlow()) { handleAction(it) }
        }
    }

    private fun render(state: ViewState) {
        binding.apply {
            when (state) {
                is Content -> {
                    imagesAdapter.listState.submitList(state.uiItems)
                    txtDescription.text = state.description
                    txtError.isVisible = false
                    button.isVisible = false
                }
                is NeedStoragePermission -> {
                    txtError.text = state.msg
                    txtError.isVisible = true
                    button.text = state.buttonText
                    button.isVisible = true
                    // The listener is set each time this state renders, since the button serves
                    // only this state.
                    button.setOnClickListener(CarImageClickListener(0, this@SelectCarImageFragment))
                }
                is CommonError -> {
                    txtError.text = state.msg
                    txtError.isVisible = true
                    button.isVisible = false
                }
                else -> Unit
            }
        }
    }

    private fun handleAction(action: SelectCarImageAction) {
        when (action) {
            is ShowInfoDialog -> AlertDialog.Builder(requireContext())
                .setMessage(action.message)
                .setPositiveButton(android.R.string.ok, null)
                .show()

            RequestStoragePermission -> {
                // The launcher is null only before onCreate.
                permissionLauncher?.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            else -> Unit
        }
    }

}
