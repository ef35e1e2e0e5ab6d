/*
 * Composable content for the clickable action icon at the end of a text input. When the composer
 * allows it, the method skips. Otherwise it picks the painter from the ActionOptions or falls back
 * to a default close drawable. It builds a clickable modifier from an interaction source, an
 * indication, the enabled flag and an ActionInvoker wrapping icon and onClick. It then draws the
 * icon tinted with the theme's icon color, with each cached step in its own replace group.
 */
package app.auth.compose;

import material.IconComposables;
import androidx.compose.foundation.IndicationNodeFactory;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import account.ActionInvoker;

import app.compose.support.AppComposeUtils;

import functional.Transformer;
import functional.BiTransformer;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import theme.ColorLocals;
import theme.YooColors;


import ru.cyleno.vaglauncher.R;

public final class TextInputCloseButton implements BiTransformer {

    public final ActionOptions icon;
    public final boolean enabled;
    public final Transformer onClick;

    public TextInputCloseButton(ActionOptions actionOptions, boolean z, Transformer transformer) {
        this.icon = actionOptions;
        this.enabled = z;
        this.onClick = transformer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of the flags equal 2 and getSkipping() is true;
        // skipToGroupEnd() then leaves the previous output in place.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ActionOptions actionOptions = this.icon;
        Painter iconPainter = null;
        // A null icon, or one whose getPainter() returns null, leads to the default painter below.
        if (actionOptions != null) {
            iconPainter = actionOptions.getPainter();
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // Every startReplaceGroup in this method is closed by endReplaceGroup before the next one
        // starts, so the groups never nest.
        composerImpl2.startReplaceGroup(1841479136);
        // Fall back to the default close icon when no custom painter is given.
        Painter iconPainter2 = iconPainter == null ? AppComposeUtils.painterResource(R.drawable.ic_close_m, composerImpl2, 0) : iconPainter;
        composerImpl2.endReplaceGroup();
        Modifier modifier = androidx.compose.ui.platform.a_2.a(Modifier.Companion, "TextInputView.action");
        composerImpl2.startReplaceGroup(1841489730);
        Object object = composerImpl2.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The value read back is used as the interaction source unless it is the empty marker; in
        // that case the result of u.K_2.f(composerImpl2) is used.
        MutableInteractionSource recentPressOperationState = (MutableInteractionSource) (object == empty ? u.K_2.f(composerImpl2) : object);
        composerImpl2.endReplaceGroup();
        IndicationNodeFactory indication = P.v0_2.a(6, false);
        composerImpl2.startReplaceGroup(1841496735);
        // changed compares icon with its last value, while changedInstance checks onClick by
        // identity, so a new lambda instance rebuilds the ActionInvoker even if it behaves the
        // same.
        boolean recentPressOperation = composerImpl2.changed(this.icon) | composerImpl2.changedInstance(this.onClick);
        Object button = composerImpl2.rememberedValue();
        if (recentPressOperation || button == empty) {
            button = new ActionInvoker(3, this.icon, this.onClick);
            composerImpl2.updateRememberedValue(button);
        }
        Function0 reenableFunction = (Function0) button;
        composerImpl2.endReplaceGroup();
        Modifier inputView = androidx.compose.foundation.a_2.d(modifier, recentPressOperationState, indication, this.enabled, null, reenableFunction, 24);
        composerImpl2.startReplaceGroup(688974506);
        // Reads the colors from the LOCAL_COLORS composition local, so the tint follows whatever
        // value an enclosing provider supplies.
        YooColors colors = (YooColors) composerImpl2.consume(ColorLocals.LOCAL_COLORS);
        composerImpl2.endReplaceGroup();
        IconComposables.icon(iconPainter2, inputView, colors.getTheme().getIconColor(), composerImpl2, 48, 0);
        return Unit.INSTANCE;
    }
}
