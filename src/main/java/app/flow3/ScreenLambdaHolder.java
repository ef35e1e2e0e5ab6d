/*
 * Keeps one composable lambda, built at class load, that draws the bar preview divider.
 */
package app.flow3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenLambdaHolder {
  public static final ComposableLambdaImpl screenLambda = new ComposableLambdaImpl(1164266989, false, ScreenPreviewLambda.BAR_PREVIEW);
}
