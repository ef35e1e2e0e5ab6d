package info

import com.github.terrakok.cicerone.Router

/** A screen ClickDispatcher kind 8 leaves through its router (ClickDispatcher.kt:144). Declared in no first-commit file. */
interface InfoFragment {
    val router: Router
}
