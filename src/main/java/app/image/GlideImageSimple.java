/*
 * Keeps a URL, modifier, painter, placeholder, style, size and changed value. On each invoke it
 * passes them with the given composer to com.bumptech.glide.e_2.h. The second argument only has to
 * be an Integer.
 */
package app.image;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

import compose.modifier.p_2;

import n8.D_2;

public final class GlideImageSimple implements Function2 {

	public final String url;
	public final p_2 modifier;
	public final Painter painter;
	public final Function0 placeholder;
	public final h0.b_2 style;
	public final long width;
	public final long height;
	public final int changed;

	public GlideImageSimple(String url, p_2 modifier, Painter painter, Function0 placeholder, h0.b_2 style, long width, long height, int changed) {
		this.url = url;
		this.modifier = modifier;
		this.painter = painter;
		this.placeholder = placeholder;
		this.style = style;
		this.width = width;
		this.height = height;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).getClass();
		// The stored changed value gets bit 0 set before Z.b_2.A, so 2 becomes 3.
		int flags = Z.b_2.A(this.changed | 1);
		long width = this.width;
		long height = this.height;
		com.bumptech.glide.e_2.h(url, modifier, painter, placeholder, style, width, height, composer, flags);
		return D_2.a;
	}
}
