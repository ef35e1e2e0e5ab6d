/*
 * Immutable set of twelve color values compared with t0.q_2.c, plus a static helper that picks an
 * effects spec for a level. equals and hashCode cover the same twelve fields, so a field added to
 * one must be added to the other. resolveEffects obtains the spec through
 * NetworkSource.rememberEffects. It uses X.C_2.FastEffects when the level is V0.a_2.Off and
 * X.C_2.DefaultEffects for any other level.
 */
package app.theme;

import androidx.compose.runtime.Composer;

public final class CustomColorPalette {

	public final long primary;
	public final long onPrimary;
	public final long secondary;
	public final long onSecondary;
	public final long tertiary;
	public final long background;
	public final long onBackground;
	public final long surface;
	public final long onSurface;
	public final long error;
	public final long onError;
	public final long outline;

	public CustomColorPalette(long primary, long onPrimary, long secondary, long onSecondary, long tertiary, long background, long onBackground, long surface, long onSurface, long error, long onError, long outline) {
		this.primary = primary;
		this.onPrimary = onPrimary;
		this.secondary = secondary;
		this.onSecondary = onSecondary;
		this.tertiary = tertiary;
		this.background = background;
		this.onBackground = onBackground;
		this.surface = surface;
		this.onSurface = onSurface;
		this.error = error;
		this.onError = onError;
		this.outline = outline;
	}

	public static v.l0_2 resolveEffects(V0.a_2 level, Composer composer) {
		v.l0_2 spec;
		// Each branch brackets its rememberEffects call between T, called with its own key, and
		// p(false). The two branches use different keys.
		if (level == V0.a_2.Off) {
			((Z.o) composer).T(657341742);
			spec = NetworkSource.rememberEffects(X.C_2.FastEffects, (Z.o) composer);
			((Z.o) composer).p(false);
		} else {
			((Z.o) composer).T(657435052);
			spec = NetworkSource.rememberEffects(X.C_2.DefaultEffects, (Z.o) composer);
			((Z.o) composer).p(false);
		}
		return spec;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// Comparison then goes in declaration order and stops at the first field whose t0.q_2.c
		// check fails.
		if (other == null || !(other instanceof CustomColorPalette)) {
			return false;
		}
		CustomColorPalette that = (CustomColorPalette) other;
		if (!t0.q_2.c(primary, that.primary)) {
			return false;
		}
		if (!t0.q_2.c(onPrimary, that.onPrimary)) {
			return false;
		}
		if (!t0.q_2.c(secondary, that.secondary)) {
			return false;
		}
		if (!t0.q_2.c(onSecondary, that.onSecondary)) {
			return false;
		}
		if (!t0.q_2.c(tertiary, that.tertiary)) {
			return false;
		}
		if (!t0.q_2.c(background, that.background)) {
			return false;
		}
		if (!t0.q_2.c(onBackground, that.onBackground)) {
			return false;
		}
		if (!t0.q_2.c(surface, that.surface)) {
			return false;
		}
		if (!t0.q_2.c(onSurface, that.onSurface)) {
			return false;
		}
		if (!t0.q_2.c(error, that.error)) {
			return false;
		}
		if (!t0.q_2.c(onError, that.onError)) {
			return false;
		}
		return t0.q_2.c(outline, that.outline);
	}

	@Override
	public final int hashCode() {
		int seed = t0.q_2.h;
		// The hash starts from Long.hashCode of primary times 31, giving 62 when that hash is 2.
		// Each later field is then folded in through u.K_2.e in declaration order.
		int hash = Long.hashCode(primary) * 31;
		hash = u.K_2.e(onPrimary, hash, 31);
		hash = u.K_2.e(secondary, hash, 31);
		hash = u.K_2.e(onSecondary, hash, 31);
		hash = u.K_2.e(tertiary, hash, 31);
		hash = u.K_2.e(background, hash, 31);
		hash = u.K_2.e(onBackground, hash, 31);
		hash = u.K_2.e(surface, hash, 31);
		hash = u.K_2.e(onSurface, hash, 31);
		hash = u.K_2.e(error, hash, 31);
		hash = u.K_2.e(onError, hash, 31);
		// outline is added last, with no further multiply by 31.
		return Long.hashCode(outline) + hash;
	}
}
