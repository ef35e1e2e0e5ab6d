/*
 * Five singleton composable bodies, told apart by kind, each drawing one piece of a settings
 * screen when invoked with a Composer and a changed-flags integer. Kinds 0 and 1 draw localized
 * label and placeholder strings. Kinds 2 and 3 draw one-character signs in the text style read
 * from ProfileTextStylesLocal. Any other kind builds a fresh screen state and renders
 * Badge.ScreenContent. Every branch first checks whether the call can be skipped.
 */
package app.events;

import androidx.compose.runtime.Composer;
import app.theme.ProfileText;
import app.theme.ProfileTextStyles;
import app.theme.ProfileTextStylesLocal;
import app.ui.actions.ActionLambda;
import com.bumptech.glide.e_2;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import functional.BiTransformer;
import functional.Transformer;
import kotlin.jvm.functions.Function0;
import ru.cyleno.vaglauncher.R;
import settings.SettingsTransformer;
import text.ToStringHelper;
import widgets.Badge;

public final class SettingsComposables implements BiTransformer {
    public static final SettingsComposables fallback;
    public static final SettingsComposables ipLabel;
    public static final SettingsComposables ipPlaceholder;
    public static final SettingsComposables minusSign;
    public static final SettingsComposables plusSign;
    /**
     * Selects the branch in invoke. Only 0 to 3 have their own case, so 4 and any other value fall
     * to the default branch.
     */
    public final int kind;

    static {
        // fallback uses kind 4, which no case matches, so it always takes the screen-content
        // branch.
        SettingsComposables settingsComposables = new SettingsComposables(4);
        fallback = settingsComposables;
        ipLabel = new SettingsComposables(0);
        ipPlaceholder = new SettingsComposables(1);
        minusSign = new SettingsComposables(2);
        plusSign = new SettingsComposables(3);
    }

    public SettingsComposables(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                // A value of 2 in the low two bits means no argument changed and recomposition is
                // not forced. If the composer also reports skipping, the earlier output is kept
                // and nothing is drawn. The same test opens every branch.
                if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipCurrentGroup();
                } else {
                    // Resolves the string resource through e_2.O with the composer, then leaves
                    // every other styling argument at zero or null.
                    ProfileText.text(e_2.O(composer, R.string.evverio_settings_ip_label), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipCurrentGroup();
                } else {
                    ProfileText.text(e_2.O(composer2, R.string.evverio_settings_ip_placeholder), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) composer3).getSkipping()) {
                    ((ComposerImpl) composer3).skipCurrentGroup();
                } else {
                    // Unlike the label branches, this one reads the text style from the
                    // composition local, so the sign follows the style supplied by the surrounding
                    // composition.
                    ProfileText.render("\u2212", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ProfileTextStyles) ((ComposerImpl) composer3).consume(ProfileTextStylesLocal.local)).textStyle, composer3, 6, 0, 65534);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) composer4).getSkipping()) {
                    ((ComposerImpl) composer4).skipCurrentGroup();
                } else {
                    ProfileText.render("+", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ProfileTextStyles) ((ComposerImpl) composer4).consume(ProfileTextStylesLocal.local)).textStyle, composer4, 6, 0, 65534);
                }
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) composer5).getSkipping()) {
                    ((ComposerImpl) composer5).skipCurrentGroup();
                } else {
                    // A new state object is created on every pass that reaches this branch, while
                    // the transformer and click lambda below are remembered.
                    EvveRioSettingsScreenState settingsScreenState = new EvveRioSettingsScreenState();
                    ComposerImpl composerImpl = (ComposerImpl) composer5;
                    // The replace group keeps the two remembered slots at a stable position, so
                    // their values survive recomposition. It is closed by endReplaceGroup before
                    // ScreenContent runs.
                    composerImpl.startReplaceGroup(-648324477);
                    Object objRememberedValue = composerImpl.rememberedValue();
                    Object emptyMarker = Composer.Companion.getEmpty();
                    // The empty marker means this slot has never been filled, so the
                    // SettingsTransformer is built once and stored, and later passes reuse it.
                    if (objRememberedValue == emptyMarker) {
                        objRememberedValue = new SettingsTransformer(22);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    Transformer transformer = (Transformer) objRememberedValue;
                    // Reads the next slot through the helper, keyed by a fixed number. The same
                    // empty-marker test decides whether the ActionLambda is built and stored.
                    Object objRememberedLambda = ToStringHelper.rememberedLambda(-648323389, composerImpl, false);
                    if (objRememberedLambda == emptyMarker) {
                        objRememberedLambda = new ActionLambda(25);
                        composerImpl.updateRememberedValue(objRememberedLambda);
                    }
                    Function0 function0 = (Function0) objRememberedLambda;
                    composerImpl.endReplaceGroup();
                    Badge.ScreenContent(settingsScreenState, transformer, function0, null, composerImpl, 432, 8);
                }
                return Unit.INSTANCE;
        }
    }
}
