/*
 * Restart lambda that calls again one of two composables with a stored message, error flag and
 * flags value, returning Unit. The kind field picks the target.
 */
package app.auth.compose;

import androidx.compose.runtime.Composer;

import fields.EffectsKt;

import runtime.ComposeRuntime;

import functional.BiTransformer;

import lang.Unit;

public final class ErrorMessageContent implements BiTransformer {

    /**
     * 0 routes to EffectsKt.errorText and any other value to c_2.e. Only the constructors set it,
     * to 0 and to 1.
     */
    public final int kind;
    public final String message;
    public final boolean isError;
    public final int flags;

    /**
     * Builds a kind-0 instance; the (boolean, String, int) constructor yields kind 1, so argument
     * order alone picks the target.
     */
    public ErrorMessageContent(String str, boolean z, int i) {
        this.kind = 0;
        this.message = str;
        this.isError = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                // Both branches set bit 0 of flags before updateChangedFlags and pass the result
                // first, then composer, message and isError.
                EffectsKt.errorText(ComposeRuntime.updateChangedFlags(this.flags | 1), composer, this.message, this.isError);
                return Unit.INSTANCE;
            default: {
                int updatedFlags = ComposeRuntime.updateChangedFlags(this.flags | 1);
                boolean isError = this.isError;
                ru.evtatia.sdk.auth.qrAuth.failure.presentation.c_2.e(updatedFlags, composer, this.message, isError);
                return Unit.INSTANCE;
            }
        }
    }

    public ErrorMessageContent(boolean z, String str, int i) {
        this.kind = 1;
        this.isError = z;
        this.message = str;
        this.flags = i;
    }
}
