package overview

import com.github.terrakok.cicerone.Router

/** A screen ClickDispatcher kind 25 leaves through its view model's router (ClickDispatcher.kt:239). Declared in no first-commit file. */
interface OverviewFragment {
    fun viewModel(): OverviewViewModel
}

/** The view model [OverviewFragment.viewModel] returns (the first commit names no type for it). */
interface OverviewViewModel {
    val router: Router
}
