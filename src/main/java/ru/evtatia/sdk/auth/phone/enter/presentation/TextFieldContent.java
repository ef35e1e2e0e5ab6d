/*
 * Compose restart lambda that re-invokes PhoneInputField with the arguments captured at
 * construction. Nothing is mutable; each invoke passes the same values plus recomputed changed
 * flags.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final String $hint;
    public final String $label;
    public final Modifier $modifier;
    public final boolean $singleLine;
    public final char $mask;
    public final String $tag;
    public final int $$dirty;
    public final String $text;
    public final Function1 $onTextChanged;

    /**
     * Parameter order differs from field order: text comes first, and the final int is the flag
     * set stored as $$dirty.
     */
    public TextFieldContent(String str, String str2, Modifier modifier, String str3, char mask,
                     String str4, boolean singleLine, Function1 onTextChanged, int i3) {
        this.$text = str;
        this.$hint = str2;
        this.$modifier = modifier;
        this.$label = str3;
        this.$mask = mask;
        this.$tag = str4;
        this.$singleLine = singleLine;
        this.$onTextChanged = onTextChanged;
        this.$$dirty = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored flags before normalising them with updateChangedFlags;
        // the result goes in as the last argument.
        int i6 = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
        String str = this.$label;
        boolean z = this.$singleLine;
        Function1 transformer = this.$onTextChanged;
        PhoneEnterScreenKt2.PhoneInputField(this.$text, this.$hint, this.$modifier, str, this.$mask, this.$tag, z, transformer, composer, i6);
        return Unit.INSTANCE;
    }
}
