/*
 * Builds two fixed lists of RoundedPolygon shapes at class load. Most shapes come from a
 * GradientBrushes slot when that slot is already set. Otherwise they are created, normalized and
 * written back to the slot, so both classes end up holding the same objects. Reading
 * GradientBrushes.brushBuilder first runs the GradientBrushes static block, so the CornerRounding
 * values and matrices used below are ready.
 */
package app.theme;

import androidx.graphics.shapes.CornerRounding;
import androidx.graphics.shapes.RoundedPolygon;
import java.util.List;

public abstract class ShapeBrushes {

	public static final List primaryBrushes;
	public static final List secondaryBrushes;

	static {
		float thickWidth = X.z_2.b;
		float thinWidth = X.z_2.a;
		float thinWidthAgain = X.z_2.a;
		BrushBuilder builder = GradientBrushes.brushBuilder;
		// The base shape comes straight from the builder rather than from a cached slot. A second
		// defaultShape call supplies the last entry of secondaryBrushes.
		RoundedPolygon baseShape = builder.defaultShape();

		// Each shape is built lazily once and cached in GradientBrushes.
		RoundedPolygon cornerHighlight = GradientBrushes.cornerHighlight;
		if (cornerHighlight == null) {
			RoundedPolygon gradient = D0.c_2.H(9, GradientBrushes.stopHigh);
			float[] matrix = GradientBrushes.rotate90Matrix;
			// The rotate90Matrix transform is applied first and normalized runs afterwards. In the
			// androidx shapes library, normalized refits the transformed outline into the square
			// from (0,0) to (1,1).
			cornerHighlight = gradient.transformed(new V.S(matrix)).normalized();
			GradientBrushes.cornerHighlight = cornerHighlight;
		}

		RoundedPolygon leftReflection = GradientBrushes.leftReflection;
		if (leftReflection == null) {
			// Some inputs lie outside 0 to 1, such as -0.009 and 1.03. Because normalized rescales
			// the finished polygon, the result still fits the unit square.
			leftReflection = BrushBuilder.fromPoints(builder, o8.p_2.E0(new GradientPoint[]{
				new GradientPoint(ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2.a(0.5F, -0.009F), new CornerRounding(0.172F, 0.0F)),
				new GradientPoint(ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2.a(1.03F, 0.365F), new CornerRounding(0.164F, 0.0F)),
				new GradientPoint(ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2.a(0.828F, 0.97F), new CornerRounding(0.169F, 0.0F))
			}), 1, 4).normalized();
			GradientBrushes.leftReflection = leftReflection;
		}

		RoundedPolygon rightReflection = GradientBrushes.rightReflection;
		if (rightReflection == null) {
			rightReflection = BrushBuilder.fromPoints(builder, o8.p_2.E0(new GradientPoint[]{
				new GradientPoint(ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2.a(0.961F, 0.039F), new CornerRounding(0.426F, 0.0F)),
				new GradientPoint(ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2.a(1.001F, 0.428F), CornerRounding.Unrounded),
				new GradientPoint(ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2.a(1.0F, 0.609F), new CornerRounding(1.0F, 0.0F))
			}), 2, 4).normalized();
			GradientBrushes.rightReflection = rightReflection;
		}

		RoundedPolygon softElevation = GradientBrushes.softElevation;
		if (softElevation == null) {
			softElevation = D0.c_2.H(8, GradientBrushes.stopLow).normalized();
			GradientBrushes.softElevation = softElevation;
		}

		RoundedPolygon primary = GradientBrushes.primary;
		if (primary == null) {
			primary = BrushBuilder.fromPoints(builder, o8.p_2.E0(new GradientPoint[]{
				new GradientPoint(ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2.a(1.237F, 1.236F), new CornerRounding(0.258F, 0.0F)),
				new GradientPoint(ru.evtatia.sdk.auth.qrAuth.info.presentation.e_2.a(0.5F, 0.918F), new CornerRounding(0.233F, 0.0F))
			}), 4, 12).normalized();
			GradientBrushes.primary = primary;
		}

		RoundedPolygon secondary = GradientBrushes.secondary;
		if (secondary == null) {
			float[] scaleMatrix = t0.A_2.a();
			// The matrix from t0.A_2.f with 1.0 and 0.64 is applied before rotate45Matrix.
			// normalized is applied only to the final result.
			t0.A_2.f(scaleMatrix, 1.0F, 0.64F);
			RoundedPolygon scaled = D0.c_2.m(15).transformed(new V.S(scaleMatrix));
			float[] matrix = GradientBrushes.rotate45Matrix;
			secondary = scaled.transformed(new V.S(matrix)).normalized();
			GradientBrushes.secondary = secondary;
		}

		// The order is fixed: index 0 is the base shape and index 6 is secondary. Inserting or
		// removing an entry shifts every later position.
		primaryBrushes = o8.p_2.E0(new RoundedPolygon[]{
			baseShape,
			cornerHighlight,
			leftReflection,
			rightReflection,
			softElevation,
			primary,
			secondary
		});

		RoundedPolygon shadow = GradientBrushes.shadow;
		if (shadow == null) {
			shadow = D0.c_2.m(14).normalized();
			GradientBrushes.shadow = shadow;
		}

		RoundedPolygon[] secondaryShapes = new RoundedPolygon[2];
		float[] rotation = t0.A_2.a();
		t0.A_2.e(rotation, 18.0F);
		// Unlike the shapes above, this rotated copy of shadow is not normalized again after its
		// transform.
		secondaryShapes[0] = shadow.transformed(new V.S(rotation));
		secondaryShapes[1] = builder.defaultShape();
		secondaryBrushes = o8.p_2.E0(secondaryShapes);
		Math.min(thickWidth, thinWidth);
	}
}
