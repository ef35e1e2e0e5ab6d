/*
 * Builds one Compose Material 3 ColorScheme, paletteColors, once when the class loads. Two groups
 * of locals are made by passing literal values to G_2.d. The first group goes to N_2.f and the
 * second to N_2.c, and only the N_2.c result is stored. Each call takes 32 colors followed by two
 * fixed integers, with inline literals in the fifth and twenty-seventh positions.
 */
package app.ui.theme;

import androidx.compose.material3.ColorScheme;
import U.N_2;

import t0.G_2;

public abstract class ColorPalette {
    public static final ColorScheme paletteColors;

    static {
        // Several literals recur across slots, so a change meant for one shared value has to be
        // made at each place it appears, in this group and the next.
        long details = G_2.d(4294942720L);
        long textPlaceholderInactive = G_2.d(4294967295L);
        long statusDefault = G_2.d(4293582335L);
        long statusText = G_2.d(4280352861L);
        long background = G_2.d(4284636017L);
        long textPrimary = G_2.d(4294967295L);
        long textSecondary = G_2.d(4293451512L);
        long textTertiary = G_2.d(4280097067L);
        long textPlaceholder = G_2.d(4286403168L);
        long textQuaternary = G_2.d(4294967295L);
        long textQuinary = G_2.d(4294957284L);
        long textSenary = G_2.d(4281405725L);
        long errorBg = G_2.d(4290386458L);
        long errorText = G_2.d(4294967295L);
        long infoBg = G_2.d(4294957782L);
        long infoText = G_2.d(4282449922L);
        long successBg = G_2.d(4294966270L);
        long successText = G_2.d(4280032031L);
        long surfaceBg = G_2.d(4294966270L);
        long surfaceText = G_2.d(4280032031L);
        long warningBg = G_2.d(4293386476L);
        long warningText = G_2.d(4282991951L);
        long success = G_2.d(4293321189L);
        long surface = G_2.d(4293715696L);
        long card = G_2.d(4294176247L);
        long highlight = G_2.d(4294439674L);
        long icon = G_2.d(4294967295L);
        long outline = G_2.d(4286149758L);
        long divider = G_2.d(4291478736L);
        long onOverlay = G_2.d(4281413683L);
        // This scheme is built but not kept.
        N_2.f(details, textPlaceholderInactive, statusDefault, statusText, G_2.d(4291869951L), background, textPrimary, textSecondary, textTertiary, textPlaceholder, textQuaternary, textQuinary, textSenary, successBg, successText, surfaceBg, surfaceText, warningBg, warningText, onOverlay,
                errorBg, errorText, infoBg, infoText, outline, divider, G_2.d(4278190080L), card, surface, success, highlight, icon, 539492352, 8);
        // Arguments bind by position, not by local name: both calls pass details,
        // textPlaceholderInactive, statusDefault, statusText, an inline literal, background
        // through textSenary, successBg through warningText, onOverlay, errorBg through divider, a
        // second inline literal, then card, surface, success, highlight and icon.
        long details2 = G_2.d(4291869951L);
        long textPlaceholderInactive2 = G_2.d(4281867890L);
        long statusDefault2 = G_2.d(4283381643L);
        long statusText2 = G_2.d(4293582335L);
        long background2 = G_2.d(4291609308L);
        long textPrimary2 = G_2.d(4281544001L);
        long textSecondary2 = G_2.d(4283057240L);
        long textTertiary2 = G_2.d(4293451512L);
        long textPlaceholder2 = G_2.d(4293900488L);
        long textQuaternary2 = G_2.d(4282983730L);
        long textQuinary2 = G_2.d(4284693320L);
        long textSenary2 = G_2.d(4294957284L);
        long errorBg2 = G_2.d(4294948011L);
        long errorText2 = G_2.d(4285071365L);
        long infoBg2 = G_2.d(4287823882L);
        long infoText2 = G_2.d(4294957782L);
        long successBg2 = G_2.d(4280032031L);
        long successText2 = G_2.d(4293321189L);
        long surfaceBg2 = G_2.d(4280032031L);
        long surfaceText2 = G_2.d(4293321189L);
        long warningBg2 = G_2.d(4282991951L);
        long warningText2 = G_2.d(4291478736L);
        long success2 = G_2.d(4281874235L);
        long surface2 = G_2.d(4281282098L);
        long card2 = G_2.d(4280689961L);
        long highlight2 = G_2.d(4280229410L);
        long icon2 = G_2.d(4279176721L);
        long outline2 = G_2.d(4287860633L);
        long divider2 = G_2.d(4282991951L);
        long onOverlay2 = G_2.d(4293321189L);
        // N_2.c is a different method from the N_2.f call above, though it is called with the same
        // argument shape; the trailing 539492352 and 8 are identical in both calls.
        paletteColors = N_2.c(details2, textPlaceholderInactive2, statusDefault2, statusText2, G_2.d(4284960932L), background2, textPrimary2, textSecondary2, textTertiary2, textPlaceholder2, textQuaternary2, textQuinary2, textSenary2, successBg2, successText2, surfaceBg2, surfaceText2,
                warningBg2, warningText2, onOverlay2, errorBg2, errorText2, infoBg2, infoText2, outline2, divider2, G_2.d(4278190080L), card2, surface2, success2, highlight2, icon2, 539492352, 8);
    }
}
