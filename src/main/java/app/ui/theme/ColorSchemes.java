/*
 * Defines four Compose Material 3 color schemes as final static fields, each built once at class
 * load by passing 32 colors and two fixed integers to N_2.f. Each group of locals comes from G_2.d
 * applied to literal values and is passed in one shared argument order. A color's role is
 * therefore fixed by its position in the call rather than by its local's name. The dark,
 * high-contrast and vivid groups share every value from background to onOverlay, and the light
 * group departs from them in only three of those slots.
 */
package app.ui.theme;

import androidx.compose.material3.ColorScheme;
import U.N_2;

import t0.G_2;

public abstract class ColorSchemes {
    public static final ColorScheme darkColors;
    public static final ColorScheme highContrastColors;
    public static final ColorScheme lightColors;
    public static final ColorScheme vividColors;

    static {
        // Light group: textPlaceholderInactive matches every other group, while details,
        // statusDefault and statusText are its own.
        long details = G_2.d(4294278144L);
        long textPlaceholderInactive = G_2.d(4294967295L);
        long statusDefault = G_2.d(4294959282L);
        long statusText = G_2.d(4287777280L);
        // background, textSecondary and textTertiary are the only later slots where this group
        // differs from the other three; textPrimary and everything from textPlaceholder onward are
        // shared.
        long background = G_2.d(4284572001L);
        long textPrimary = G_2.d(4294967295L);
        long textSecondary = G_2.d(4292927712L);
        long textTertiary = G_2.d(4280361249L);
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
        // success, surface, card, highlight and icon are declared in this order but passed last,
        // after the second inline literal, as card, surface, success, highlight, icon.
        long success = G_2.d(4293321189L);
        long surface = G_2.d(4293715696L);
        long card = G_2.d(4294176247L);
        long highlight = G_2.d(4294439674L);
        long icon = G_2.d(4294967295L);
        long outline = G_2.d(4286149758L);
        long divider = G_2.d(4291478736L);
        long onOverlay = G_2.d(4281413683L);
        // The fifth argument is an inline literal that differs in each of the four calls, while
        // the twenty-seventh inline literal and the two trailing integers are identical in all of
        // them.
        lightColors = N_2.f(details, textPlaceholderInactive, statusDefault, statusText, G_2.d(4294948685L), background, textPrimary, textSecondary, textTertiary, textPlaceholder, textQuaternary, textQuinary, textSenary, successBg, successText, surfaceBg, surfaceText, warningBg, warningText,
                onOverlay, errorBg, errorText, infoBg, infoText, outline, divider, G_2.d(4278190080L), card, surface, success, highlight, icon, 539492352, 8);
        // Dark group: apart from the shared block, only details, statusDefault, statusText and the
        // fifth argument distinguish it from the two groups below.
        long details2 = G_2.d(4281896508L);
        long textPlaceholderInactive2 = G_2.d(4294967295L);
        long statusDefault2 = G_2.d(4291356361L);
        long statusText2 = G_2.d(4281164843L);
        long background2 = G_2.d(4284636017L);
        long textPrimary2 = G_2.d(4294967295L);
        long textSecondary2 = G_2.d(4293451512L);
        long textTertiary2 = G_2.d(4280097067L);
        long textPlaceholder2 = G_2.d(4286403168L);
        long textQuaternary2 = G_2.d(4294967295L);
        long textQuinary2 = G_2.d(4294957284L);
        long textSenary2 = G_2.d(4281405725L);
        long errorBg2 = G_2.d(4290386458L);
        long errorText2 = G_2.d(4294967295L);
        long infoBg2 = G_2.d(4294957782L);
        long infoText2 = G_2.d(4282449922L);
        long successBg2 = G_2.d(4294966270L);
        long successText2 = G_2.d(4280032031L);
        long surfaceBg2 = G_2.d(4294966270L);
        long surfaceText2 = G_2.d(4280032031L);
        long warningBg2 = G_2.d(4293386476L);
        long warningText2 = G_2.d(4282991951L);
        long success2 = G_2.d(4293321189L);
        long surface2 = G_2.d(4293715696L);
        long card2 = G_2.d(4294176247L);
        long highlight2 = G_2.d(4294439674L);
        long icon2 = G_2.d(4294967295L);
        long outline2 = G_2.d(4286149758L);
        long divider2 = G_2.d(4291478736L);
        long onOverlay2 = G_2.d(4281413683L);
        // Each shared value appears once per group, so changing one, such as the card color, in a
        // single group makes that scheme drift from the others.
        darkColors = N_2.f(details2, textPlaceholderInactive2, statusDefault2, statusText2, G_2.d(4286695300L), background2, textPrimary2, textSecondary2, textTertiary2, textPlaceholder2, textQuaternary2, textQuinary2, textSenary2, successBg2, successText2, surfaceBg2, surfaceText2,
                warningBg2, warningText2, onOverlay2, errorBg2, errorText2, infoBg2, infoText2, outline2, divider2, G_2.d(4278190080L), card2, surface2, success2, highlight2, icon2, 539492352, 8);
        // High-contrast group: its details value equals the vivid group's, so those two schemes
        // differ only in statusDefault, statusText and the fifth argument.
        long details3 = G_2.d(4289008403L);
        long textPlaceholderInactive3 = G_2.d(4294967295L);
        long statusDefault3 = G_2.d(4290502395L);
        long statusText3 = G_2.d(4279644318L);
        long background3 = G_2.d(4284636017L);
        long textPrimary3 = G_2.d(4294967295L);
        long textSecondary3 = G_2.d(4293451512L);
        long textTertiary3 = G_2.d(4280097067L);
        long textPlaceholder3 = G_2.d(4286403168L);
        long textQuaternary3 = G_2.d(4294967295L);
        long textQuinary3 = G_2.d(4294957284L);
        long textSenary3 = G_2.d(4281405725L);
        long errorBg3 = G_2.d(4290386458L);
        long errorText3 = G_2.d(4294967295L);
        long infoBg3 = G_2.d(4294957782L);
        long infoText3 = G_2.d(4282449922L);
        long successBg3 = G_2.d(4294966270L);
        long successText3 = G_2.d(4280032031L);
        long surfaceBg3 = G_2.d(4294966270L);
        long surfaceText3 = G_2.d(4280032031L);
        long warningBg3 = G_2.d(4293386476L);
        long warningText3 = G_2.d(4282991951L);
        long success3 = G_2.d(4293321189L);
        long surface3 = G_2.d(4293715696L);
        long card3 = G_2.d(4294176247L);
        long highlight3 = G_2.d(4294439674L);
        long icon3 = G_2.d(4294967295L);
        long outline3 = G_2.d(4286149758L);
        long divider3 = G_2.d(4291478736L);
        long onOverlay3 = G_2.d(4281413683L);
        // The field is final and assigned only here, so every reader sees the scheme built at
        // class load.
        highContrastColors = N_2.f(details3, textPlaceholderInactive3, statusDefault3, statusText3, G_2.d(4284790262L), background3, textPrimary3, textSecondary3, textTertiary3, textPlaceholder3, textQuaternary3, textQuinary3, textSenary3, successBg3, successText3, surfaceBg3, surfaceText3,
                warningBg3, warningText3, onOverlay3, errorBg3, errorText3, infoBg3, infoText3, outline3, divider3, G_2.d(4278190080L), card3, surface3, success3, highlight3, icon3, 539492352, 8);
        // Vivid group, laid out exactly like the three above.
        long details4 = G_2.d(4289008403L);
        long textPlaceholderInactive4 = G_2.d(4294967295L);
        long statusDefault4 = G_2.d(4294954450L);
        long statusText4 = G_2.d(4283697674L);
        long background4 = G_2.d(4284636017L);
        long textPrimary4 = G_2.d(4294967295L);
        long textSecondary4 = G_2.d(4293451512L);
        long textTertiary4 = G_2.d(4280097067L);
        long textPlaceholder4 = G_2.d(4286403168L);
        long textQuaternary4 = G_2.d(4294967295L);
        long textQuinary4 = G_2.d(4294957284L);
        long textSenary4 = G_2.d(4281405725L);
        long errorBg4 = G_2.d(4290386458L);
        long errorText4 = G_2.d(4294967295L);
        long infoBg4 = G_2.d(4294957782L);
        long infoText4 = G_2.d(4282449922L);
        long successBg4 = G_2.d(4294966270L);
        long successText4 = G_2.d(4280032031L);
        long surfaceBg4 = G_2.d(4294966270L);
        long surfaceText4 = G_2.d(4280032031L);
        long warningBg4 = G_2.d(4293386476L);
        long warningText4 = G_2.d(4282991951L);
        long success4 = G_2.d(4293321189L);
        long surface4 = G_2.d(4293715696L);
        long card4 = G_2.d(4294176247L);
        long highlight4 = G_2.d(4294439674L);
        long icon4 = G_2.d(4294967295L);
        long outline4 = G_2.d(4286149758L);
        long divider4 = G_2.d(4291478736L);
        long onOverlay4 = G_2.d(4281413683L);
        // All four fields share one static block, so an exception from G_2.d or N_2.f anywhere in
        // it fails class initialization and none of the schemes can be read.
        vividColors = N_2.f(details4, textPlaceholderInactive4, statusDefault4, statusText4, G_2.d(4293874512L), background4, textPrimary4, textSecondary4, textTertiary4, textPlaceholder4, textQuaternary4, textQuinary4, textSenary4, successBg4, successText4, surfaceBg4,
                surfaceText4, warningBg4, warningText4, onOverlay4, errorBg4, errorText4, infoBg4, infoText4, outline4, divider4, G_2.d(4278190080L), card4, surface4, success4, highlight4,
                icon4, 539492352, 8);
    }
}
