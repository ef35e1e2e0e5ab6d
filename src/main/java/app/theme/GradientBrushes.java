package app.theme;

/**
 * Shared shapes, null until ShapeBrushes builds and stores them on first use.
 */
public abstract class GradientBrushes {

	public static g2.j_2 shadow;
	public static g2.j_2 secondary;
	public static g2.j_2 rightReflection;
	public static g2.j_2 leftReflection;
	public static g2.j_2 softElevation;
	public static g2.j_2 primary;
	public static g2.j_2 cornerHighlight;
	public static g2.j_2 edgeOutline;

	public static final BrushBuilder brushBuilder = new BrushBuilder();
	/**
	 * stopLow feeds softElevation and stopHigh feeds cornerHighlight in ShapeBrushes.
	 */
	public static final g2.a_2 stopLow = new g2.a_2(2, 0.15F);
	public static final g2.a_2 stopHigh;
	public static final float[] rotate45Matrix;
	public static final float[] rotate90Matrix;

	static {
		Object defaultStop = g2.a_2.b;
		defaultStop = g2.a_2.b;
		stopHigh = new g2.a_2(2, 0.5F);
		defaultStop = g2.a_2.b;
		float[] matrix45 = t0.A_2.a();
		// Each matrix starts fresh from t0.A_2.a() before e is applied, so the two never share
		// state.
		t0.A_2.e(matrix45, -45.0F);
		rotate45Matrix = matrix45;
		float[] matrix90 = t0.A_2.a();
		t0.A_2.e(matrix90, -90.0F);
		rotate90Matrix = matrix90;
		t0.A_2.e(t0.A_2.a(), -135.0F);
	}
}
