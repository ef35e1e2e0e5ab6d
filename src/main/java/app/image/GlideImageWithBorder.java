/*
 * Captures a modifier, a navigation icon with its click handler, title and actions lambdas, two
 * colors, a scrolled flag and two flag words. invoke forwards all of them to
 * com.bumptech.glide.e_2.k together with the composer it receives. The invoke argument besides the
 * composer is only cast to Integer and is otherwise unused.
 */
package app.image;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Restart callback that calls com.bumptech.glide.e_2.k again with the captured arguments, scrolled
 * included.
 */
public final class GlideImageWithBorder implements Function2 {

	public final Modifier modifier;
	public final Painter navigationIcon;
	public final Function0 onNavigationClick;
	public final ComposableLambda title;
	public final ComposableLambda actions;
	public final long color;
	public final long contentColor;
	public final boolean scrolled;
	public final int changed;
	public final int changedFlags;

	public GlideImageWithBorder(Modifier modifier, Painter navigationIcon, Function0 onNavigationClick, ComposableLambda title, ComposableLambda actions, long color, long contentColor, boolean scrolled, int changed, int changedFlags) {
		this.modifier = modifier;
		this.navigationIcon = navigationIcon;
		this.onNavigationClick = onNavigationClick;
		this.title = title;
		this.actions = actions;
		this.color = color;
		this.contentColor = contentColor;
		this.scrolled = scrolled;
		this.changed = changed;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		// The stored changed value gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags,
		// so 8 becomes 9. changedFlags skips that step and is passed exactly as stored.
		int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		boolean scrolled = this.scrolled;
		int changedFlags = this.changedFlags;
		com.bumptech.glide.e_2.k(modifier, navigationIcon, onNavigationClick, title, actions, color, contentColor, scrolled, composer, flags, changedFlags);
		return Unit.INSTANCE;
	}
}
