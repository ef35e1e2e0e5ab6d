package app.compose;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The label content ButtonComposable hands its Button (ButtonComposable.java:81): the label as the button's
 * text. Its body stands in no file; this is its plainest form, material's Text of the label
 * (ButtonLabelText.kt).
 */
public final class ButtonLabel implements Function3<RowScope, Composer, Integer, Unit> {
    public final String label;

    public ButtonLabel(String label) {
        this.label = label;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ButtonLabelTextKt.buttonLabelText(label, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
