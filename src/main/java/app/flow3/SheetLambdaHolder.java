package app.flow3;

import runtime.ComposableLambda;

public abstract class SheetLambdaHolder {
  /**
   * The content preview is wrapped once at class load, and every use shares this instance.
   */
  public static final ComposableLambda sheetLambda = new ComposableLambda(ScreenPreviewLambda.CONTENT_PREVIEW, -1039192908, false);
}
