package panel

import com.github.terrakok.cicerone.Router

/** A screen ClickDispatcher kind 4 leaves through its view model's router (ClickDispatcher.kt:102). Declared in no first-commit file. */
interface PanelFragment {
    val viewModelLazy: Lazy<Any>
}

/** [PanelFragment]'s view model, as kind 4 casts it. */
interface PanelViewModel {
    val router: Router
}
