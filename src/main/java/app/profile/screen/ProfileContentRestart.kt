package app.profile.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.profile.model.ProfileState
import app.ui.util.ComposeHelpers

/** profileContent's recompose block (kind 1): runs ComposeHelpers.profileContent again with the same arguments. */
class ProfileContentRestart(
    private val state: ProfileState,
    private val modifier: Modifier,
    private val acceptor: Function1<*, *>,
    private val privacyPolicyUrl: String?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        ComposeHelpers.profileContent(state, modifier, acceptor, privacyPolicyUrl, composer, changed or 1)
}
