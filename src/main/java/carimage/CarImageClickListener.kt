/*
 * Handles the picker's button clicks by kind: 0 asks for storage permission, 1 closes the screen,
 * and any other kind shows an info dialog naming the type's image folder.
 */
package carimage

import android.view.View
import ru.cyleno.vaglauncher.R

class CarImageClickListener(
    private val kind: Int,
    private val fragment: SelectCarImageFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // trySend never suspends, so if the channel refuses the event the click does nothing.
            0 -> fragment.viewModel.events.trySend(RequestStoragePermission)
            1 -> fragment.viewModel.router.exit()
            else -> fragment.viewModel.apply {
                events.trySend(
                    ShowInfoDialog(
                        resources.formatString(
                            R.string.select_car_images_info_message,
                            getFolderName(fragment.selectCarImageType)
                        )
                    )
                )
            }
        }
    }
}
