/*
 * Keeps one composable lambda, built at class load, that draws the content preview divider.
 */
package app.flow3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SheetLambdaHolder {
  public static final ComposableLambdaImpl sheetLambda = new ComposableLambdaImpl(-1039192908, false, ScreenPreviewLambda.CONTENT_PREVIEW);
}
