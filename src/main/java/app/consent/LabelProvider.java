/*
 * Supplies the text for one of three registration fields: email for kind 0, password for kind 1,
 * and repeated password for any other kind. apply receives a visibility flag, the Composer and a
 * changed value. When the flag is true it returns the current value from the shared RegisterState,
 * turning null into an empty string. When it is false it returns the result of e_2.O called with
 * the field's string resource id. Each branch wraps this work in its own replace group with a
 * distinct key.
 */
package app.consent;

import androidx.compose.runtime.Composer;

import functional.TriTransformer;

import registration.RegisterState;

import ru.cyleno.vaglauncher.R;

public final class LabelProvider implements TriTransformer {
    /**
     * Values other than 0 and 1, such as 2 or -1, all select the repeat-password branch.
     */
    public final int type;
    /**
     * Read on every apply call, so changes made to this state appear the next time a label is
     * produced.
     */
    public final RegisterState state;

    /**
     * Takes the state first and the kind second, the reverse of the field order.
     */
    public LabelProvider(RegisterState registerState, int i) {
        this.type = i;
        this.state = registerState;
    }

    @Override
    public final Object apply(Object visibleArg, Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0: {
                // Unboxing throws NullPointerException when visibleArg is null, and a non-Boolean
                // throws ClassCastException.
                boolean showValue = (Boolean) visibleArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Composer groupComposer = composer;
                // The group is ended on both paths before the value is returned, which keeps the
                // start and end calls paired.
                groupComposer.startReplaceGroup(239583013);
                String string;
                if (showValue) {
                    string = this.state.getEmail();
                    // In the visible case a missing email gives an empty string, so this path
                    // never returns null.
                    if (string == null) {
                        string = "";
                    }
                } else {
                    string = com.bumptech.glide.e_2.O(groupComposer, R.string.feature_profile_ui_email);
                }
                groupComposer.endReplaceGroup();
                return string;
            }
            case 1: {
                boolean showValue = (Boolean) visibleArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Composer groupComposer = composer;
                groupComposer.startReplaceGroup(2119109636);
                String string;
                if (showValue) {
                    string = this.state.getPassword();
                    if (string == null) {
                        string = "";
                    }
                } else {
                    string = com.bumptech.glide.e_2.O(groupComposer, R.string.feature_profile_ui_password);
                }
                groupComposer.endReplaceGroup();
                return string;
            }
            default: {
                boolean showValue = (Boolean) visibleArg;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Composer groupComposer = composer;
                groupComposer.startReplaceGroup(-0x11a215dd);
                String string;
                if (showValue) {
                    string = this.state.getRepeatPassword();
                    if (string == null) {
                        string = "";
                    }
                } else {
                    string = com.bumptech.glide.e_2.O(groupComposer, R.string.feature_profile_ui_repeat_password);
                }
                groupComposer.endReplaceGroup();
                return string;
            }
        }
    }
}
