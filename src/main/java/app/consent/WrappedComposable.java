package app.consent;

import androidx.compose.runtime.Composer;

import app.theme.IconComponent;

import composer.GroupComposer;

import core.VoidValue;

import functional.BiTransformer;

import vector.VectorIcon;

/**
 * Draws icon as a composable. Every type value, including any outside 0 and 1, renders it the same
 * way with the same arguments.
 */
public final class WrappedComposable implements BiTransformer {
    public final int type;
    public final VectorIcon icon;

    public WrappedComposable(VectorIcon composeContent, int type) {
        this.type = type;
        this.icon = composeContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (type) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    GroupComposer groupComposer;
                    // Low two bits equal to 2 mean the inputs are unchanged. The group is then
                    // skipped if the composer allows it, keeping the last drawing.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (groupComposer = (GroupComposer) composer).isSkipping()) {
                        groupComposer.skipGroup();
                    } else {
                        IconComponent.render(icon, null, null, 0L, composer, 48, 12);
                    }
                    return VoidValue.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    GroupComposer groupComposer;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (groupComposer = (GroupComposer) composer).isSkipping()) {
                        groupComposer.skipGroup();
                    } else {
                        IconComponent.render(icon, null, null, 0L, composer, 48, 12);
                    }
                    return VoidValue.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    GroupComposer groupComposer;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (groupComposer = (GroupComposer) composer).isSkipping()) {
                        groupComposer.skipGroup();
                    } else {
                        IconComponent.render(icon, null, null, 0L, composer, 48, 12);
                    }
                    return VoidValue.INSTANCE;
                }
        }
    }
}
