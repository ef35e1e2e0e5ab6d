/*
 * Draws one part of the delete-account dialog within Compose. invoke takes a Composer and a
 * changed-flags Number and either skips or renders a string resource through ProfileText.render.
 * The style comes from the ProfileTextStyles in the current composition. The two shared instances
 * are wrapped as composable lambdas in DeleteAccountDialogLambdas, and each call returns
 * kotlin.Unit.INSTANCE.
 */
package account.delete;

import app.theme.ProfileText;
import app.theme.ProfileTextStyles;
import app.theme.ProfileTextStylesLocal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;

import functional.BiTransformer;

import ru.cyleno.vaglauncher.R;

/** Заголовок (kind 0) и текст (остальные kind) диалога удаления аккаунта. */
public final class DeleteAccountDialogContent implements BiTransformer {

    /**
     * Set once in the constructor, so a given instance always draws the same part of the dialog.
     */
    public final int kind;

    public DeleteAccountDialogContent(int kind) { this.kind = kind; }

    /**
     * p1 must be a ComposerImpl, since it is cast to one, and p2 must be a Number holding the
     * changed flags; any other type throws ClassCastException.
     */
    @Override public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                // Rendering is skipped only when the low two flag bits equal 2 and the composer
                // reports skipping. For example, p2 = 2 with skipping true reaches skipToGroupEnd,
                // while p2 = 1, or skipping false, draws the title.
                if ((((Number) p2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    String title = com.bumptech.glide.e_2.O(
                            composer,
                            R.string.feature_profile_ui_delete_account_dialog_title);
                    // Reading the style through the composition local applies the nearest provided
                    // ProfileTextStyles. The title uses its titleStyle field.
                    ProvidableCompositionLocal stylesLocal = ProfileTextStylesLocal.local;
                    ProfileText.render(
                            title,
                            null,
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            ((ProfileTextStyles)
                                    ((ComposerImpl) composer).consume(stylesLocal)).titleStyle,
                            composer, 0, 0, 65534);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Same skip rule as the title branch, but it draws the dialog text with bodyStyle.
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    String text = com.bumptech.glide.e_2.O(
                            composer,
                            R.string.feature_profile_ui_delete_account_dialog_text);
                    ProvidableCompositionLocal stylesLocal = ProfileTextStylesLocal.local;
                    ProfileText.render(
                            text,
                            null,
                            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            ((ProfileTextStyles)
                                    ((ComposerImpl) composer).consume(stylesLocal)).bodyStyle,
                            composer, 0, 0, 65534);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Shared, stateless instances: 0 reaches the title branch, and 1 reaches the default branch.
     */
    public static final DeleteAccountDialogContent titleInstance = new DeleteAccountDialogContent(0);
    public static final DeleteAccountDialogContent textInstance = new DeleteAccountDialogContent(1);
}
