/*
 * Emits a web content screen unless the composer can skip. Otherwise it builds a background
 * Modifier from Modifier2.DEFAULT, Tint.DEFAULT and RectShape.INSTANCE, creates a fresh
 * RegisterState, and remembers one SwitchFunction(5) inside a keyed group. It then hands these, a
 * fixed URL and the flags 3504 to ComposeHelpers.webContent.
 */
package app.consent;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.crashreport.SwitchFunction;
import app.ui.util.ComposeHelpers;

import compose.modifier.Modifier2;

import composer.ComposerCompanion;
import composer.GroupComposer;

import core.VoidValue;

import functional.BiTransformer;
import functional.Transformer;

import graphics.RectShape;
import graphics.Tint;

import registration.RegisterState;

public final class ConsentScreenContent implements BiTransformer {
    /**
     * ComposableLambdas wraps this instance in a ComposableLambda when that class loads.
     */
    public static final ConsentScreenContent INSTANCE = new ConsentScreenContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        GroupComposer skippingComposer;
        // Skips only when the low two bits of the changed value equal 2 and the composer reports
        // skipping. For 6 (binary 110) the bit test holds; for 7 it fails and the content is
        // emitted.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (GroupComposer) composer).isSkipping()) {
            skippingComposer.skipGroup();
        } else {
            Modifier background = androidx.compose.foundation.a_2.b(Modifier2.DEFAULT, Tint.DEFAULT, RectShape.INSTANCE);
            // A new RegisterState is created on every pass that is not skipped, unlike the
            // Transformer below, which is remembered.
            RegisterState registerState = new RegisterState();
            GroupComposer groupComposer = (GroupComposer) composer;
            groupComposer.startGroup(1691455397);
            Object remembered = groupComposer.rememberedValue();
            // The slot reads ComposerCompanion.Empty only before a value has been stored in this
            // group. SwitchFunction(5) is therefore built once, and later passes reuse the stored
            // instance.
            if (remembered == ComposerCompanion.Empty) {
                remembered = new SwitchFunction(5);
                groupComposer.updateRememberedValue(remembered);
            }
            Transformer rememberedValue = (Transformer) remembered;
            // Closes the group opened above. Start and end calls must stay paired, or the
            // composer's group structure falls out of step.
            groupComposer.endGroup(false);
            ComposeHelpers.webContent(registerState, background, rememberedValue, "https://consent.example/public/consent", groupComposer, 3504);
        }
        return VoidValue.INSTANCE;
    }
}
