/*
 * Composable lambda for the screen title. It chooses the change-password title string when
 * processType is CHANGE_PASSWORD and the create-password title otherwise, then passes that title
 * and onBack to e_2.j. When nothing requires redrawing and the composer is skipping, it skips the
 * whole group instead.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import androidx.compose.runtime.Composer;
import androidx.fragment.app.G0_2;

import com.bumptech.glide.e_2;

import androidx.compose.runtime.ComposerImpl;

import functional.BiTransformer;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ru.cyleno.vaglauncher.R;
import ru.evtatia.sdk.auth.api.ProcessType;

public final class TitleComposable implements BiTransformer {
    public final ProcessType processType;
    public final Function0 onBack;

    public TitleComposable(ProcessType processType, Function0 function0) {
        this.processType = processType;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String title;
        ComposerImpl skippable;
        Composer composer = (Composer) obj;
        // The call is skipped only when the low two bits of the int equal 2 and the composer
        // reports skipping; for example 2 with skipping on skips, while 3 always draws.
        if ((((Number) obj2).intValue() & 3) != 2 || !(skippable = (ComposerImpl) composer).getSkipping()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // startReplaceGroup and endReplaceGroup bracket the branch and must stay paired, or
            // the composer's group structure is left unbalanced.
            composerImpl.startReplaceGroup(-300695222);
            // Any other process type, null included, falls through to the create title.
            if (this.processType == ProcessType.CHANGE_PASSWORD) {
                title = G0_2.j(composerImpl, -419049129, R.string.auth_password_change_screen_title, composerImpl, false);
            } else {
                title = G0_2.j(composerImpl, -418969769, R.string.auth_password_create_screen_title, composerImpl, false);
            }
            composerImpl.endReplaceGroup();
            // The title is resolved before this call, so only the chosen string and onBack are
            // handed to e_2.j.
            e_2.j(title, null, null, this.onBack, null, 0L, 0L, composerImpl, 0, 494);
        } else {
            // Nothing is emitted on this path; the composer keeps whatever it recorded before.
            skippable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
