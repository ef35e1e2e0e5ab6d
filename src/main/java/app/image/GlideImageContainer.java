/*
 * Composable lambda that either skips or passes two values, together with a
 * DependencyHolder-backed content block, to Z.b_2.b. On the non-skip path it builds an l0_2 array
 * from the color and from 1.0F. It then wraps the captured painter, layout, styles and click
 * handler in a DependencyHolder inside a lambda with a fixed key.
 */
package app.image;

import kotlin.jvm.functions.Function2;

import C.i0_2;

import P.J_2;
import P.K_2;

import Z.l0_2;
import Z.o;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import app.flow3.DependencyHolder;

import kotlin.jvm.functions.Function0;

import n8.D_2;

import t0.q_2;

public final class GlideImageContainer implements Function2 {

	public final long color;
	public final Painter painter;
	public final i0_2 layout;
	public final h0.b_2 style;
	public final h0.b_2 titleStyle;
	public final Function0 onClick;

	public GlideImageContainer(long color, Painter painter, i0_2 layout, h0.b_2 style, h0.b_2 titleStyle, Function0 onClick) {
		this.color = color;
		this.painter = painter;
		this.layout = layout;
		this.style = style;
		this.titleStyle = titleStyle;
		this.onClick = onClick;
	}

	@Override
	public final Object invoke(Object composerArg, Object changed) {
		Composer composer = (Composer) composerArg;
		o composerImpl;
		// Skips recomposition when nothing changed and the composer allows skipping.
		if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (o) composer).x()) {
			composerImpl.N();
		} else {
			l0_2[] values = {K_2.a.a(new q_2(color)), J_2.a.a(1.0F)};
			i0_2 layout = this.layout;
			Function0 onClick = this.onClick;
			Painter painter = this.painter;
			h0.b_2 style = this.style;
			h0.b_2 titleStyle = this.titleStyle;
			Z.b_2.b(values, h0.c_2.d(-167480938, new DependencyHolder(painter, layout, style, titleStyle, onClick), composer), composer, 56);
		}
		return D_2.a;
	}
}
