package app.flow3;

import runtime.ComposableLambda;

public abstract class ScreenLambdaHolder {
  /**
   * The bar preview is wrapped once at class load, and every use shares this instance.
   */
  public static final ComposableLambda screenLambda = new ComposableLambda(ScreenPreviewLambda.BAR_PREVIEW, 1164266989, false);
}
