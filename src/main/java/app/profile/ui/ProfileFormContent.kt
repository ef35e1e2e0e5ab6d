package app.profile.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.profile.model.ProfileState
import registration.OnRegisterClick
import ru.cyleno.vaglauncher.R

// The profile (registration) form's slot lambdas as app/ui/util/ComposeHelpers.profileContent builds them:
// each runs its content on the composer it is handed.

@Suppress("UNCHECKED_CAST")
private fun Composer.run(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 0)

/** A password field's trailing toggle (kinds 0 and 1): flips whether the field shows its text. */
class PasswordVisibilityToggle(private val visible: MutableState<Any?>, private val kind: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.run {
        IconButton({ visible.value = !(visible.value as Boolean) }) { Icon(if (visible.value as Boolean) Icons.Filled.VisibilityOff else Icons.Filled.Visibility, null) }
    }
}

/** A field's label (0 e-mail, 1 password, 2 its repeat). */
class ProfileFieldLabel(private val state: ProfileState, private val field: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.run {
        Text(
            stringResource(
                when (field) {
                    0 -> R.string.feature_profile_ui_email
                    1 -> R.string.feature_profile_ui_password
                    else -> R.string.feature_profile_ui_repeat_password
                }
            )
        )
    }
}

/** The login field's label, one for every form. */
object ProfileLabelSingletons {
    @JvmField
    val loginLabel: Function2<Composer, Int, Unit> = { composer: Composer, _: Int ->
        composer.run { Text(stringResource(R.string.feature_profile_ui_nickname)) }
    }
}

/**
 * The spinner shown while the form is sent: the first commit's app/consent/ContentLambda kind 0, its
 * ComposableSingletons lambda under the name profileContent gives it.
 */
object ProfileLoadingSingletons {
    @JvmField
    val loadingContent: Any = app.consent.ContentLambda.visibilityInstance
}

/**
 * The form's actions (kind 0), shown while it is not loading: the register button, enabled once the
 * policy is accepted, hands the acceptor the four fields as they stand.
 */
class ProfileActionsContent(
    private val state: ProfileState,
    private val acceptor: Function1<*, *>,
    private val email: MutableState<Any?>,
    private val login: MutableState<Any?>,
    private val password: MutableState<Any?>,
    private val confirmation: MutableState<Any?>,
    private val kind: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composer.run {
        Button(
            {
                (acceptor as (Any?) -> Any?)(
                    OnRegisterClick(
                        email.value as String, login.value as String, password.value as String,
                        confirmation.value as String
                    )
                )
            },
            Modifier.fillMaxWidth().padding(horizontal = 16.dp), enabled = state.isPolicyAccepted,
        ) { Text(stringResource(R.string.feature_profile_ui_register)) }
    }
}
