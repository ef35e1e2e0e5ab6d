/*
 * Callable that recomposes PasswordCreateScreenKt2.ValidationMessages with three captured check
 * results: letters, length and digits. When invoked with a Composer, it ignores the int argument
 * and derives new changed flags from the stored ones.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import androidx.compose.runtime.Composer;

import compose.ComposeRuntime;

import functional.BiTransformer;

import lang.Unit;

public final class PasswordRequirementsComposable implements BiTransformer {
    public final boolean isValidLetters;
    public final boolean isValidLength;
    public final boolean isValidNumbersContains;
    public final int $$changed;

    /**
     * The changed value comes first here but last in the ValidationMessages call; the three
     * booleans keep the order letters, length, numbers in both places.
     */
    public PasswordRequirementsComposable(int changed, boolean isValidLetters, boolean isValidLength, boolean isValidNumbersContains) {
        this.isValidLetters = isValidLetters;
        this.isValidLength = isValidLength;
        this.isValidNumbersContains = isValidNumbersContains;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The stored changed value gets its lowest bit ORed in before conversion; for example 0
        // becomes 1.
        PasswordCreateScreenKt2.ValidationMessages(this.isValidLetters, this.isValidLength, this.isValidNumbersContains, (Composer) obj, ComposeRuntime.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
