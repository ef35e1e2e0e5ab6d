/*
 * Holds one theme's background palette as sixteen colour values in final long fields, with a dark
 * and a light preset built from fixed literals. copyWith makes a variant that swaps five of the
 * values, and equals, hashCode and toString cover all sixteen. The constructor takes its arguments
 * in field order. Every call that passes sixteen positional longs, including the presets and
 * copyWith, depends on that order staying the same.
 */
package theme;

import androidx.fragment.app.G0_2;

import t0.G_2;
import t0.q_2;

import u.K_2;

public final class BackgroundColors {
    /**
     * The dark and light presets differ only in defaultColor, card, divider, border, ghost,
     * inverse, actionRipple and iconBar. The other eight arguments are the same literals in both.
     */
    public static final BackgroundColors DarkColors = new BackgroundColors(G_2.d(4279769370L), G_2.d(4280953645L), G_2.c(234881023), G_2.c(536870911), G_2.d(4279571733L), G_2.d(2986344448L), G_2.d(4278716424L), G_2.d(4278229345L), G_2.d(4294914867L), G_2.c(654258995), G_2.c(352321535), G_2.c(704643071), G_2.d(4294967295L), G_2.d(4279900698L), G_2.d(4281017907L), G_2.d(3439329228L));
    public static final BackgroundColors LightColors = new BackgroundColors(G_2.d(4294440951L), G_2.d(4294967295L), G_2.c(218103808), G_2.c(520093696), G_2.d(4293651435L), G_2.d(2986344448L), G_2.d(4279900698L), G_2.d(4278229345L), G_2.d(4294914867L), G_2.c(654258995), G_2.c(335544320), G_2.c(704643071), G_2.d(4294967295L), G_2.d(4279900698L), G_2.d(4281017907L), G_2.d(3422552064L));
    public final long defaultColor;
    public final long card;
    public final long divider;
    public final long border;
    public final long ghost;
    public final long tone;
    public final long inverse;
    public final long success;
    public final long alert;
    public final long ghostAlert;
    public final long actionRipple;
    public final long actionRippleInverse;
    public final long white;
    public final long black;
    public final long cardInverse;
    public final long iconBar;

    /**
     * The parameters are plain longs with no checks, so swapping two arguments still compiles but
     * silently produces a wrong palette.
     */
    public BackgroundColors(long defaultColor, long card, long divider, long border, long ghost, long tone, long inverse, long success, long alert, long ghostAlert, long actionRipple, long actionRippleInverse, long white, long black, long cardInverse, long iconBar) {
        this.defaultColor = defaultColor;
        this.card = card;
        this.divider = divider;
        this.border = border;
        this.ghost = ghost;
        this.tone = tone;
        this.inverse = inverse;
        this.success = success;
        this.alert = alert;
        this.ghostAlert = ghostAlert;
        this.actionRipple = actionRipple;
        this.actionRippleInverse = actionRippleInverse;
        this.white = white;
        this.black = black;
        this.cardInverse = cardInverse;
        this.iconBar = iconBar;
    }

    /**
     * Replaces defaultColor, card, divider, border and actionRipple, and copies the other eleven
     * fields from colors. actionRipple is the fifth new value here, although it is the eleventh
     * constructor argument.
     */
    public static BackgroundColors copyWith(BackgroundColors colors, long defaultColor, long card, long divider, long border, long actionRipple) {
        long ghost = colors.ghost;
        long tone = colors.tone;
        long inverse = colors.inverse;
        long success = colors.success;
        long alert = colors.alert;
        long ghostAlert = colors.ghostAlert;
        long actionRippleInverse = colors.actionRippleInverse;
        long white = colors.white;
        long black = colors.black;
        long cardInverse = colors.cardInverse;
        long iconBar = colors.iconBar;
        // The arguments go back in constructor order, with actionRipple placed between ghostAlert
        // and actionRippleInverse.
        return new BackgroundColors(defaultColor, card, divider, border, ghost, tone, inverse, success, alert, ghostAlert, actionRipple, actionRippleInverse, white, black, cardInverse, iconBar);
    }

    /**
     * Compares field by field in declaration order and returns false at the first pair for which
     * q_2.c is false. All sixteen fields must pass for the result to be true.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackgroundColors)) {
            return false;
        }
        BackgroundColors backgroundColors = (BackgroundColors) obj;
        if (!q_2.c(this.defaultColor, backgroundColors.defaultColor)) {
            return false;
        }
        if (!q_2.c(this.card, backgroundColors.card)) {
            return false;
        }
        if (!q_2.c(this.divider, backgroundColors.divider)) {
            return false;
        }
        if (!q_2.c(this.border, backgroundColors.border)) {
            return false;
        }
        if (!q_2.c(this.ghost, backgroundColors.ghost)) {
            return false;
        }
        if (!q_2.c(this.tone, backgroundColors.tone)) {
            return false;
        }
        if (!q_2.c(this.inverse, backgroundColors.inverse)) {
            return false;
        }
        if (!q_2.c(this.success, backgroundColors.success)) {
            return false;
        }
        if (!q_2.c(this.alert, backgroundColors.alert)) {
            return false;
        }
        if (!q_2.c(this.ghostAlert, backgroundColors.ghostAlert)) {
            return false;
        }
        if (!q_2.c(this.actionRipple, backgroundColors.actionRipple)) {
            return false;
        }
        if (!q_2.c(this.actionRippleInverse, backgroundColors.actionRippleInverse)) {
            return false;
        }
        if (!q_2.c(this.white, backgroundColors.white)) {
            return false;
        }
        if (!q_2.c(this.black, backgroundColors.black)) {
            return false;
        }
        if (!q_2.c(this.cardInverse, backgroundColors.cardInverse)) {
            return false;
        }
        if (!q_2.c(this.iconBar, backgroundColors.iconBar)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int unused = q_2.h;
        // Starts from Long.hashCode(defaultColor) times 31 and folds each field from card through
        // cardInverse into K_2.e with 31. Long.hashCode(iconBar) is added last, so the same
        // sixteen fields that equals checks all feed the result.
        return Long.hashCode(this.iconBar) + K_2.e(this.cardInverse, K_2.e(this.black, K_2.e(this.white, K_2.e(this.actionRippleInverse, K_2.e(this.actionRipple, K_2.e(this.ghostAlert, K_2.e(this.alert, K_2.e(this.success, K_2.e(this.inverse, K_2.e(this.tone, K_2.e(this.ghost, K_2.e(this.border, K_2.e(this.divider, K_2.e(this.card, Long.hashCode(this.defaultColor) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        String defaultText = q_2.i(this.defaultColor);
        String cardText = q_2.i(this.card);
        String dividerText = q_2.i(this.divider);
        String borderText = q_2.i(this.border);
        String ghostText = q_2.i(this.ghost);
        String toneText = q_2.i(this.tone);
        String inverseText = q_2.i(this.inverse);
        String successText = q_2.i(this.success);
        String alertText = q_2.i(this.alert);
        String ghostAlertText = q_2.i(this.ghostAlert);
        String actionRippleText = q_2.i(this.actionRipple);
        String actionRippleInverseText = q_2.i(this.actionRippleInverse);
        String whiteText = q_2.i(this.white);
        String blackText = q_2.i(this.black);
        String cardInverseText = q_2.i(this.cardInverse);
        String iconBarText = q_2.i(this.iconBar);
        // The label for defaultColor is written as default=, so the text does not match the field
        // name. Every other label matches its field.
        StringBuilder builder = n0.a_2.s("BackgroundColors(default=", defaultText, ", card=", cardText, ", divider=");
        // Each following call takes one value, the next label, a second value and the label after
        // that, so the text keeps the constructor's field order through to iconBar.
        K_2.n(builder, dividerText, ", border=", borderText, ", ghost=");
        K_2.n(builder, ghostText, ", tone=", toneText, ", inverse=");
        K_2.n(builder, inverseText, ", success=", successText, ", alert=");
        K_2.n(builder, alertText, ", ghostAlert=", ghostAlertText, ", actionRipple=");
        K_2.n(builder, actionRippleText, ", actionRippleInverse=", actionRippleInverseText, ", white=");
        K_2.n(builder, whiteText, ", black=", blackText, ", cardInverse=");
        return G0_2.p(builder, cardInverseText, ", iconBar=", iconBarText, ")");
    }
}
