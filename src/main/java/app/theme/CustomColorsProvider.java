/*
 * Returns the CustomColorPalette for the current theme state, which it reads from
 * ThemeLocals.colorLocal. The palette is built on the first request and stored on that state's
 * cachedColors field. Later calls with the same state return the stored palette unchanged, so
 * edits to the state made afterwards do not rebuild it here.
 */
package app.theme;

import androidx.compose.runtime.Composer;

public abstract class CustomColorsProvider {

	public static final float defaultElevation = 2;

	public static CustomColorPalette getCurrent(Composer composer) {
		androidx.compose.runtime.ProvidableCompositionLocal localValue = ThemeLocals.colorLocal;
		Object contextValue = ((Z.o) composer).k(localValue);
		EmptyResult state = (EmptyResult) contextValue;

		// The palette is built once and cached on the theme state.
		CustomColorPalette cached = state.cachedColors;
		if (cached == null) {
			long primary = ThemeLocals.resolve(state, X.g_2.c);

			// onPrimary, onSecondary and background all take this t0.q_2.f value rather than a
			// resolved token.
			long unspecified = t0.q_2.f;
			long onPrimary = unspecified;

			X.k_2 secondaryToken = X.g_2.a;
			long secondary = ThemeLocals.resolve(state, secondaryToken);

			long onSecondary = unspecified;

			X.k_2 tertiaryToken = X.g_2.b;
			long tertiaryFull = ThemeLocals.resolve(state, tertiaryToken);
			// tertiary, onBackground, error, onError and outline are each resolved and then passed
			// through t0.q_2.b with 0.38F. Four of these resolve the same tertiary token, and
			// surface reuses the secondary token.
			long tertiary = t0.q_2.b(tertiaryFull, 0.38F);

			long background = unspecified;

			long onBackgroundFull = ThemeLocals.resolve(state, tertiaryToken);
			long onBackground = t0.q_2.b(onBackgroundFull, 0.38F);

			long surface = ThemeLocals.resolve(state, secondaryToken);

			long onSurface = ThemeLocals.resolve(state, X.g_2.f);

			long errorFull = ThemeLocals.resolve(state, tertiaryToken);
			long error = t0.q_2.b(errorFull, 0.38F);

			long onErrorFull = ThemeLocals.resolve(state, X.g_2.e);
			long onError = t0.q_2.b(onErrorFull, 0.38F);

			long outlineFull = ThemeLocals.resolve(state, tertiaryToken);
			long outline = t0.q_2.b(outlineFull, 0.38F);

			CustomColorPalette palette = new CustomColorPalette(primary, onPrimary, secondary, onSecondary, tertiary, background, onBackground, surface, onSurface, error, onError, outline);
			state.cachedColors = palette;
			cached = palette;
		}

		return cached;
	}
}
