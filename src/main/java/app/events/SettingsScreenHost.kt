package app.events

import androidx.fragment.app.Fragment
import com.arkivanov.mvikotlin.core.store.Store

/**
 * The settings screen StartComponentJob runs for (its owner, StartComponentJob.kt:8-13): the fragment holds the
 * screen's [component] (the first commit's EvveRioSettingsFragment held one, `component: EmailEnterContent`, 40b1d2d
 * SettingsFragment.kt:34) and draws each state the job hands it ([render], through [RenderStateJob]).
 */
abstract class SettingsFragment : Fragment() {
    abstract val component: EmailEnterContent

    abstract fun render(state: EvveRioSettingsScreenState)
}

/** The settings screen's component: its store (the first commit's EmailEnterContent(componentContext, store)). */
class EmailEnterContent(val store: Store<Action, EvveRioSettingsScreenState, Nothing>)

/** Hands each state StartComponentJob collects to its [owner] to draw. */
class RenderStateJob(private val owner: SettingsFragment) : suspend (EvveRioSettingsScreenState) -> Unit {
    override suspend fun invoke(state: EvveRioSettingsScreenState) {
        owner.render(state)
    }
}
