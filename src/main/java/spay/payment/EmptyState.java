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

  /**
   * The binding-error screen's taps and its appearing and disappearing, as PayBindingErrorViewModel reports
   * them (through DelegateHandler, this class's shrunk name there, PayBindingErrorViewModel.kt:42-55). Not in
   * the first commit: written from those uses.
   */
  public static final EmptyState TOUCH_BACK = new EmptyState();
  public static final EmptyState TOUCH_PAY_OTHER_WAY = new EmptyState();
  public static final EmptyState LC_PAY_BINDING_ERROR_VIEW_APPEARED = new EmptyState();
  public static final EmptyState LC_PAY_BINDING_ERROR_VIEW_DISAPPEARED = new EmptyState();
}
