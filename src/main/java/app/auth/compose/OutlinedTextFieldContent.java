/*
 * Restart lambda that calls EffectsKt.textInputView again with its seventeen stored values and
 * returns Unit. The constructor stores each argument, in order, into a final field. invoke passes
 * fourteen of them on directly and turns the last three int values into composer flag arguments.
 */
package app.auth.compose;

import text.KeyboardActionSpec;
import text.KeyboardOptionsSpec;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import input.TextTransformation;

import fields.EffectsKt;

import runtime.ComposeRuntime;

import functional.BiTransformer;
import functional.Transformer;

import lang.Unit;

public final class OutlinedTextFieldContent implements BiTransformer {

    public final String title;
    public final Transformer onInput;
    public final Modifier modifier;
    public final String hint;
    public final String value;
    public final String error;
    public final ActionOptions state;
    public final boolean enabled;
    public final Transformer onFocus;
    public final TextTransformation textStyle;
    public final KeyboardOptionsSpec keyboardOptions;
    public final KeyboardActionSpec keyboardActions;
    public final boolean singleLine;
    /**
     * Passed to textInputView directly after singleLine, as a plain value.
     */
    public final int maxLines;
    /**
     * Despite its name, invoke uses this value as a flags word: it sets bit 0 and passes the
     * result through updateChangedFlags as the first int after the composer.
     */
    public final int minLines;
    /**
     * Run through updateChangedFlags as it is, without the bit-0 set that minLines gets.
     */
    public final int changedFlags;
    /**
     * Handed to textInputView unchanged, as its last argument.
     */
    public final int defaultFlags;

    public OutlinedTextFieldContent(String str, Transformer transformer, Modifier modifier, String str2, String str3, String str4, ActionOptions actionOptions, boolean z, Transformer transformer2, TextTransformation textStyle, KeyboardOptionsSpec keyboardOptions, KeyboardActionSpec keyboardActions, boolean z2, int i, int i2, int i3, int i4) {
        this.title = str;
        this.onInput = transformer;
        this.modifier = modifier;
        this.hint = str2;
        this.value = str3;
        this.error = str4;
        this.state = actionOptions;
        this.enabled = z;
        this.onFocus = transformer2;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = z2;
        this.maxLines = i;
        this.minLines = i2;
        this.changedFlags = i3;
        this.defaultFlags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument throws ClassCastException; the Integer that follows is
        // only cast and null-checked, so its value has no effect.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = ComposeRuntime.updateChangedFlags(this.minLines | 1);
        int updatedChangedFlags = ComposeRuntime.updateChangedFlags(this.changedFlags);
        int maxLines = this.maxLines;
        int defaultFlags = this.defaultFlags;
        EffectsKt.textInputView(this.title, this.onInput, this.modifier, this.hint, this.value, this.error, this.state, this.enabled, this.onFocus, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, maxLines, composer, updatedFlags, updatedChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
