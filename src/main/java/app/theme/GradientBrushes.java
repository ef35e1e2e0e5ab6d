/*
 * Shared static state for building shapes: eight mutable RoundedPolygon slots that ShapeBrushes
 * fills on first use, and a BrushBuilder. It also holds two CornerRounding values and two
 * matrices, each produced by t0.A_2.a followed by t0.A_2.e with -45 or -90.
 */
package app.theme;

import androidx.graphics.shapes.CornerRounding;
import androidx.graphics.shapes.RoundedPolygon;

public abstract class GradientBrushes {

	public static RoundedPolygon shadow;
	public static RoundedPolygon secondary;
	public static RoundedPolygon rightReflection;
	public static RoundedPolygon leftReflection;
	public static RoundedPolygon softElevation;
	public static RoundedPolygon primary;
	public static RoundedPolygon cornerHighlight;
	public static RoundedPolygon edgeOutline;

	public static final BrushBuilder brushBuilder = new BrushBuilder();
	/**
	 * CornerRounding takes a radius and then a smoothing, so stopLow rounds by 0.15 and stopHigh
	 * rounds by 0.5, both with zero smoothing.
	 */
	public static final CornerRounding stopLow = new CornerRounding(0.15F, 0.0F);
	public static final CornerRounding stopHigh;
	public static final float[] rotate45Matrix;
	public static final float[] rotate90Matrix;

	static {
		Object defaultStop = CornerRounding.Unrounded;
		defaultStop = CornerRounding.Unrounded;
		stopHigh = new CornerRounding(0.5F, 0.0F);
		defaultStop = CornerRounding.Unrounded;
		float[] matrix45 = t0.A_2.a();
		t0.A_2.e(matrix45, -45.0F);
		rotate45Matrix = matrix45;
		float[] matrix90 = t0.A_2.a();
		t0.A_2.e(matrix90, -90.0F);
		rotate90Matrix = matrix90;
		t0.A_2.e(t0.A_2.a(), -135.0F);
	}
}
