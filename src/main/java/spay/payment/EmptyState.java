package spay.payment;

public final class EmptyState extends BaseState {
  /**
   * One shared instance; the class declares no state of its own.
   */
  public static final EmptyState instance = new EmptyState();

  /**
   * The status screen's disappearing, as SPayViewModel4.handleEvent reports it (through Ag, this class's
   * shrunk name there, SPayViewModel4.kt:36). Not in the first commit: written from that use.
   */
  public static final EmptyState LC_STATUS_VIEW_DISAPPEARED = new EmptyState();
}
