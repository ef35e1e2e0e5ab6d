/*
 * Renders a stored ImageVector through IconComponent.render unless the composer can skip. The
 * three branches of invoke (kind 0, kind 1 and any other kind) run identical code. When the low
 * two bits of the changed value equal 2 and getSkipping() is true, they call skipToGroupEnd.
 * Otherwise they render the icon with null for two arguments, 0L for the long value and the fixed
 * ints 48 and 12. Every path returns kotlin.Unit.INSTANCE.
 */
package app.consent;

import androidx.compose.runtime.Composer;

import app.theme.IconComponent;

import functional.BiTransformer;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class WrappedComposable implements BiTransformer {
    /**
     * Only picks a branch. Because all the branches match, its value does not change what is
     * drawn.
     */
    public final int type;
    public final ImageVector icon;

    public WrappedComposable(ImageVector composeContent, int type) {
        this.type = type;
        this.icon = composeContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (type) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    Composer groupComposer;
                    // A changed value of 2 or 6 allows skipping when the composer agrees, while 0,
                    // 1, 3 or 7 always render.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (groupComposer = composer).getSkipping()) {
                        groupComposer.skipToGroupEnd();
                    } else {
                        IconComponent.render(icon, null, null, 0L, composer, 48, 12);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    Composer groupComposer;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (groupComposer = composer).getSkipping()) {
                        groupComposer.skipToGroupEnd();
                    } else {
                        IconComponent.render(icon, null, null, 0L, composer, 48, 12);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    Composer groupComposer;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (groupComposer = composer).getSkipping()) {
                        groupComposer.skipToGroupEnd();
                    } else {
                        IconComponent.render(icon, null, null, 0L, composer, 48, 12);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
