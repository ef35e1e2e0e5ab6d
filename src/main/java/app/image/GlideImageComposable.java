/*
 * Holds the arguments of one call to com.bumptech.glide.e_2.j and repeats that call on each
 * invoke, using the composer it is given. The incoming changed argument is only cast to Integer,
 * so a non-Integer fails, and its number is otherwise ignored. The flags passed on come from the
 * stored changed value.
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

public final class GlideImageComposable implements Function2 {

	public final String url;
	public final Modifier modifier;
	public final Painter painter;
	public final Function0 placeholder;
	public final ComposableLambda style;
	public final long width;
	public final long height;
	public final int changed;
	public final int changedFlags;

	public GlideImageComposable(String url, Modifier modifier, Painter painter, Function0 placeholder, ComposableLambda style, long width, long height, int changed, int changedFlags) {
		this.url = url;
		this.modifier = modifier;
		this.painter = painter;
		this.placeholder = placeholder;
		this.style = style;
		this.width = width;
		this.height = height;
		this.changed = changed;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		// Bit 0 is set before RecomposeScopeImplKt.updateChangedFlags, so a stored changed of 4
		// goes in as 5. changedFlags is passed through as stored.
		int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		long height = this.height;
		int changedFlags = this.changedFlags;
		com.bumptech.glide.e_2.j(url, modifier, painter, placeholder, style, width, height, composer, flags, changedFlags);
		return Unit.INSTANCE;
	}
}
