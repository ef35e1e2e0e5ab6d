/*
 * Holds two values from t0.j_2.a and a t0.i wrapping a new Android PathMeasure, all created once
 * in the constructor.
 */
package app.theme;

import android.graphics.PathMeasure;

public final class PathMeasureState {

	public final t0.g_2 path;
	public final t0.i pathMeasure;
	public final t0.g_2 measurePath;

	public PathMeasureState() {
		t0.g_2 factory = t0.j_2.a();
		t0.i measureWrapper = new t0.i(new PathMeasure());
		t0.g_2 measureFactory = t0.j_2.a();

		this.path = factory;
		this.pathMeasure = measureWrapper;
		this.measurePath = measureFactory;
	}
}
