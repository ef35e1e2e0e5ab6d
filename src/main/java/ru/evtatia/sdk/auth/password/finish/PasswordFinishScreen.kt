package ru.evtatia.sdk.auth.password.finish

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.cyleno.vaglauncher.R
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter

/** The end of a password recovery: the password is changed and the user signs in anew with it. */
@Composable
internal fun PasswordFinishScreen(route: AuthRoute.PasswordFinish, router: AuthRouter) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.auth_password_finish_title), style = MaterialTheme.typography.headlineSmall)
        Button(onClick = router::restartLogin, modifier = Modifier.fillMaxWidth().testTag("PasswordFinish.signIn")) {
            Text(stringResource(R.string.auth_password_finish_sign_in))
        }
    }
}
