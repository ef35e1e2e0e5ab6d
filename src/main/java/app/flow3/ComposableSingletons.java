/*
 * Builds shared composable lambdas once, at class load: two public fields wrap the fragment's
 * primary and secondary content, and a third wraps the screen preview.
 */
package app.flow3;

import runtime.ComposableLambda;

public abstract class ComposableSingletons {
  public static final ComposableLambda primaryLambda = new ComposableLambda(DrivingCarFragment.PRIMARY, -1183994971, false);
  public static final ComposableLambda secondaryLambda = new ComposableLambda(DrivingCarFragment.SECONDARY, 2028678581, false);

  static {
    // The screen preview lambda is created but not kept.
    new ComposableLambda(ScreenPreviewLambda.SCREEN_PREVIEW, 2018392624, false);
  }
}
