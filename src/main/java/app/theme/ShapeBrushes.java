package app.theme;

import java.util.List;

/**
 * Two brush lists built once at class load from shapes shared through GradientBrushes.
 */
public abstract class ShapeBrushes {

	public static final List primaryBrushes;
	public static final List secondaryBrushes;

	static {
		float thickWidth = X.z_2.b;
		float thinWidth = X.z_2.a;
		float thinWidthAgain = X.z_2.a;
		BrushBuilder builder = GradientBrushes.brushBuilder;
		g2.j_2 baseShape = builder.defaultShape();

		// Each shape is built lazily once and cached in GradientBrushes.
		g2.j_2 cornerHighlight = GradientBrushes.cornerHighlight;
		// A shape already stored in GradientBrushes is reused, not rebuilt.
		if (cornerHighlight == null) {
			g2.j_2 gradient = D0.c_2.H(9, GradientBrushes.stopHigh);
			float[] matrix = GradientBrushes.rotate90Matrix;
			cornerHighlight = gradient.b(new V.S(matrix)).a();
			GradientBrushes.cornerHighlight = cornerHighlight;
		}

		g2.j_2 leftReflection = GradientBrushes.leftReflection;
		if (leftReflection == null) {
			// Three gradient points, each pairing a position with a stop value.
			leftReflection = BrushBuilder.fromPoints(builder, o8.p_2.E0(new GradientPoint[]{
				new GradientPoint(ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2.a(0.5F, -0.009F), new g2.a_2(2, 0.172F)),
				new GradientPoint(ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2.a(1.03F, 0.365F), new g2.a_2(2, 0.164F)),
				new GradientPoint(ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2.a(0.828F, 0.97F), new g2.a_2(2, 0.169F))
			}), 1, 4).a();
			GradientBrushes.leftReflection = leftReflection;
		}

		g2.j_2 rightReflection = GradientBrushes.rightReflection;
		if (rightReflection == null) {
			rightReflection = BrushBuilder.fromPoints(builder, o8.p_2.E0(new GradientPoint[]{
				new GradientPoint(ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2.a(0.961F, 0.039F), new g2.a_2(2, 0.426F)),
				new GradientPoint(ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2.a(1.001F, 0.428F), g2.a_2.b),
				new GradientPoint(ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2.a(1.0F, 0.609F), new g2.a_2(2, 1.0F))
			}), 2, 4).a();
			GradientBrushes.rightReflection = rightReflection;
		}

		g2.j_2 softElevation = GradientBrushes.softElevation;
		if (softElevation == null) {
			softElevation = D0.c_2.H(8, GradientBrushes.stopLow).a();
			GradientBrushes.softElevation = softElevation;
		}

		g2.j_2 primary = GradientBrushes.primary;
		if (primary == null) {
			primary = BrushBuilder.fromPoints(builder, o8.p_2.E0(new GradientPoint[]{
				new GradientPoint(ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2.a(1.237F, 1.236F), new g2.a_2(2, 0.258F)),
				new GradientPoint(ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2.a(0.5F, 0.918F), new g2.a_2(2, 0.233F))
			}), 4, 12).a();
			GradientBrushes.primary = primary;
		}

		g2.j_2 secondary = GradientBrushes.secondary;
		if (secondary == null) {
			// The scale matrix and the 45-degree matrix are applied in this order through two b
			// calls.
			float[] scaleMatrix = t0.A_2.a();
			t0.A_2.f(scaleMatrix, 1.0F, 0.64F);
			g2.j_2 scaled = D0.c_2.m(15).b(new V.S(scaleMatrix));
			float[] matrix = GradientBrushes.rotate45Matrix;
			secondary = scaled.b(new V.S(matrix)).a();
			GradientBrushes.secondary = secondary;
		}

		// Seven entries in a fixed order: the base shape, then the six cached layers.
		primaryBrushes = o8.p_2.E0(new g2.j_2[]{
			baseShape,
			cornerHighlight,
			leftReflection,
			rightReflection,
			softElevation,
			primary,
			secondary
		});

		g2.j_2 shadow = GradientBrushes.shadow;
		if (shadow == null) {
			shadow = D0.c_2.m(14).a();
			GradientBrushes.shadow = shadow;
		}

		// The 18-degree rotation is applied to the shared shadow here and is not stored back in
		// GradientBrushes; only the unrotated shadow is cached.
		g2.j_2[] secondaryShapes = new g2.j_2[2];
		float[] rotation = t0.A_2.a();
		t0.A_2.e(rotation, 18.0F);
		secondaryShapes[0] = shadow.b(new V.S(rotation));
		secondaryShapes[1] = builder.defaultShape();
		secondaryBrushes = o8.p_2.E0(secondaryShapes);
		Math.min(thickWidth, thinWidth);
	}
}
