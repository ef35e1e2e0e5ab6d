/*
 * Stores the arguments of one call to com.bumptech.glide.e_2.i, including the enabled flag, and
 * repeats that call on each invoke with the supplied composer. The second argument is only cast to
 * Integer and is otherwise ignored.
 */
package app.image;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

import compose.modifier.p_2;

import n8.D_2;

public final class GlideImageFilled implements Function2 {

	public final p_2 modifier;
	public final Painter painter;
	public final Function0 onClick;
	public final h0.b_2 placeholder;
	public final h0.b_2 style;
	public final long width;
	public final long height;
	public final boolean enabled;
	public final int changed;

	public GlideImageFilled(p_2 modifier, Painter painter, Function0 onClick, h0.b_2 placeholder, h0.b_2 style, long width, long height, boolean enabled, int changed) {
		this.modifier = modifier;
		this.painter = painter;
		this.onClick = onClick;
		this.placeholder = placeholder;
		this.style = style;
		this.width = width;
		this.height = height;
		this.enabled = enabled;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		// Flags come from the stored changed value with bit 0 set, run through Z.b_2.A. A stored 0
		// enters as 1.
		int flags = Z.b_2.A(this.changed | 1);
		long height = this.height;
		boolean enabled = this.enabled;
		com.bumptech.glide.e_2.i(modifier, painter, onClick, placeholder, style, width, height, enabled, composer, flags);
		return D_2.a;
	}
}
