package app.settings3

import adapter.SettingsEntry
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.database2.AcceptTermsEntry
import app.database2.InfoEntry
import app.database2.SetpinEntry
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import lifecycle.collectWhenResumed
import navigation.NavigateAction

class SettingsFragment : EmailEnterEffectHandler() {

    /**
     * The getter builds a new list and new handlers on every read.
     */
    override val items: List<SettingsEntry>
        get() = listOf(
            SetpinEntry(
                SettingsClickHandler(
                    owner = this,
                    kind = 0
                )
            ),
            AcceptTermsEntry(
                SettingsClickHandler(
                    owner = this,
                    kind = 1
                )
            ),
            InfoEntry { },
            SecondaryEntry(
                SettingsClickHandler(
                    owner = this,
                    kind = 2
                )
            )
        )

    override val title: String by lazy { "Настройки" }

    val viewModel: SettingsViewModel by viewModels()

    override fun openDefaultScreen() {
        // Navigates to whatever defaultScreen holds at the time of the call.
        val launcher = viewModel.navigationLauncher.get()
        val screen = launcher.defaultScreen.value
        launcher.router.navigateTo(NavigateAction(screen))
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The super call comes first so that the base view setup runs before collection starts.
        super.onViewCreated(view, savedInstanceState)

        // Both collections run only while the fragment is resumed.
        collectWhenResumed(viewModel.settingsState.asStateFlow(), SettingsStateRenderer(this, null))

        collectWhenResumed(viewModel.settingsEvents.asSharedFlow(), ActiveState(this, null))
    }
}
