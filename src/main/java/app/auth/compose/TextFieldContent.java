/*
 * Composable content that draws a focusable text field for a string with a limit. Each run places
 * the text with an empty selection at its end. It then reuses or rebuilds two handlers held in the
 * composer: one for keyboard actions, built from textStyle, and one built from limit, onChange and
 * the current text. Both are passed, with a remembered trailing block, to
 * TextFields.basicTextField.
 */
package app.auth.compose;

import text.KeyboardActionSpec;
import text.KeyboardOptionsSpec;
import text.TextFields;

import platform.KeyboardController;

import ranges.TextRanges;

import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.EmptyMarker;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.auth.ComposeLambdaWrapper;
import app.ui.actions.ScreenActionHandler;

import input.EditableText;

import composables.ComposableBlock;
import composables.ComposableBlocks;

import functional.BiTransformer;
import functional.Transformer;

import lang.Unit;

import ui.focus.FocusRequester;

public final class TextFieldContent implements BiTransformer {

    public final Modifier modifier;
    public final FocusRequester focusRequester;
    public final String text;
    public final KeyboardController textStyle;
    /**
     * Passed to both the change listener and the trailing block, so a new value rebuilds the
     * listener on the next run.
     */
    public final int limit;
    public final Transformer onChange;
    public final boolean enabled;

    public TextFieldContent(Modifier modifier, FocusRequester focusRequester, String str, KeyboardController textStyle, int i, Transformer transformer, boolean z) {
        this.modifier = modifier;
        this.focusRequester = focusRequester;
        this.text = str;
        this.textStyle = textStyle;
        this.limit = i;
        this.onChange = transformer;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A skip is tried only when the low two bits of the flag argument equal 2: 6 & 3 = 2
        // qualifies, while 5 & 3 = 1 does not. If x() then returns true, N() is called and the
        // method returns before building anything.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return Unit.INSTANCE;
            }
        }
        Modifier modifier = androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.d_2.c(this.modifier, 1.0f), this.focusRequester);
        // The selection range starts and ends at the text length, so for "12345" it is range(5,
        // 5), an empty range at the end.
        int length = this.text.length();
        EditableText tfv = new EditableText(this.text, TextRanges.range(length, length), 4);
        KeyboardOptionsSpec options = new KeyboardOptionsSpec(0, 3, 7, 115);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.T(430386786);
        KeyboardController textStyle = this.textStyle;
        boolean changed = composerImpl2.g(textStyle);
        Object current = composerImpl2.H();
        EmptyMarker empty = ComposerCompanion.EMPTY;
        // A fresh ScreenActionHandler is built only when g(textStyle) is true or the stored value
        // is the EMPTY marker, which covers the first run; otherwise the object from H() is
        // reused.
        if (changed || current == empty) {
            current = new ScreenActionHandler(textStyle, 3);
            composerImpl2.e0(current);
        }
        Transformer inputHandler = (Transformer) current;
        composerImpl2.p(false);
        KeyboardActionSpec actions = new KeyboardActionSpec(62, inputHandler);
        composerImpl2.T(430373907);
        // The bitwise | runs all three checks every time instead of stopping at the first true
        // one.
        boolean textChanged = composerImpl2.g(this.text) | composerImpl2.e(this.limit) | composerImpl2.g(this.onChange);
        Object listener = composerImpl2.H();
        if (textChanged || listener == empty) {
            // Because text is one of the keys, the listener is rebuilt after every text change, so
            // it always holds the text it was created with.
            listener = new MaxLengthTextListener(this.limit, this.onChange, this.text);
            composerImpl2.e0(listener);
        }
        Transformer callback = (Transformer) listener;
        composerImpl2.p(false);
        // The trailing block captures limit and the current text and is passed to basicTextField
        // after the run of null arguments.
        ComposableBlock trailingContent = ComposableBlocks.remember(-1663739404, new ComposeLambdaWrapper(this.limit, this.text), composerImpl2);
        TextFields.basicTextField(tfv, callback, modifier, this.enabled, null, options, actions, true, 0, 0, null, null, null, null, trailingContent, composerImpl2, 102236160, 32304);
        return Unit.INSTANCE;
    }
}
