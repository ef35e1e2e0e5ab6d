/*
 * Draws a digit-code entry. textInput is a transparent, controlled TextField whose shown text
 * always comes from the caller's text. Each edit goes through a MaxLengthTextListener, which drops
 * edits longer than maxLength and passes only the leading digits matched by digitsRegex to
 * onTextChange. The caller must store that result and pass it back as text, or the field never
 * changes. renderChar draws one fixed-size cell for position idx, so a caller can lay out a row of
 * cells from a shorter string.
 */
@file:JvmName("DigitTextField")

package app.auth.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import functional.Transformer
import theme.Dimensions
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun textInput(
    text: String,
    modifier: Modifier,
    maxLength: Int,
    enabled: Boolean,
    onTextChange: Transformer
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember keeps one FocusRequester across recompositions, so the requester attached to the
    // field is the same one the effect below asks for focus.
    val focusRequester = remember { FocusRequester() }

    // The field gets its own text toolbar instead of the platform one
    CompositionLocalProvider(LocalTextToolbar provides HiddenAppBarState.INSTANCE) {
        // The value is rebuilt from text on each recomposition with the selection collapsed at
        // text.length, so the cursor stays at the end: for "123" it is TextRange(3).
        TextField(
            modifier = modifier
                .focusRequester(focusRequester),
            value = TextFieldValue(text, TextRange(text.length)),
            enabled = enabled,
            onValueChange = { newText ->
                MaxLengthTextListener(maxLength, onTextChange, text).invoke(newText)
            },
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                focusedLabelColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            )
        )
    }

    // Keyed on enabled, so this reruns only when enabled changes; a change to true focuses the
    // field and shows the keyboard, and a change to false does nothing here.
    LaunchedEffect(enabled) {
        if (enabled) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }
}

@Composable
fun renderChar(idx: Int, number: String) {
    // Positions past the end give an empty cell: with number "12", idx 1 shows "2" and idx 4 shows
    // nothing.
    val char = if (idx >= number.length) ""
    else number[idx].toString()
    Text(
        text = char,
        modifier = Modifier
            .padding(horizontal = Dimensions().horizontalPadding)
            .width(Dimensions().cellWidth)
            .height(Dimensions().cellHeight)
            .background(
                LocalAppColors.current.background.digitCell,
                RoundedCornerShape(Dimensions().cornerRadius)
            )
            .wrapContentHeight()
            .padding(bottom = Dimensions().bottomPadding),
        color = LocalAppColors.current.text.digit,
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.digit
    )
}

/**
 * The star allows an empty match, so matching at index 0 succeeds on any string: "12a3" gives "12"
 * and "a1" gives an empty string.
 */
val digitsRegex = "\\d*".toRegex()
