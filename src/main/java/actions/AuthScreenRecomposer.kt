package actions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.error.LoginState
import ru.evtatia.sdk.auth.qrAuth.navigation.AuthScreen

/** AuthScreen's recompose block: runs the sign-in form again with the same arguments. */
class AuthScreenRecomposer(
    private val modifier: Modifier,
    private val intentAcceptor: Function1<Any?, Any?>,
    private val authState: LoginState,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        AuthScreen(modifier, intentAcceptor, authState, composer, changed or 1)
}
