package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import buttons.PrimaryButton

/**
 * The SDK's design-system texts and buttons in the forms the e-mail support sheet calls
 * (AppText.Heading.Small, AppText.Body.Small, AppPrimaryButton.Small, AppOutlinedButton.Small),
 * drawn with the SDK's tokens ([AuthTheme]); the buttons take the sheet's width.
 */
object AppText {
    object Heading {
        @Composable
        fun Small(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
            Text(
                text, modifier, color = AuthTheme.colors.text.primary, textAlign = textAlign,
                style = AuthTheme.typography.title.copy(fontSize = 20.sp, lineHeight = 26.sp),
            )
        }
    }

    object Body {
        @Composable
        fun Small(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
            Text(
                text, modifier, color = AuthTheme.colors.text.secondary, textAlign = textAlign,
                style = AuthTheme.typography.caption,
            )
        }
    }
}

object AppPrimaryButton {
    @Composable
    fun Small(label: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
        PrimaryButton(text = label, modifier = modifier.fillMaxWidth(), onClick = onClick)
    }
}

object AppOutlinedButton {
    @Composable
    fun Small(label: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
        OutlinedButton(onClick = onClick, modifier = modifier.fillMaxWidth()) { Text(label) }
    }
}
