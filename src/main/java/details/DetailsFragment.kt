package details

import androidx.fragment.app.Fragment

/** A screen whose back button ClickDispatcher kind 22 handles (ClickDispatcher.kt:226). Declared in no first-commit file. */
open class DetailsFragment : Fragment()
