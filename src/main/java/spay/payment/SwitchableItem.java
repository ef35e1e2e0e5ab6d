/*
 * CardInfo base with an enabled flag fixed at construction, which isEnabled reports unless a
 * subclass overrides it.
 */
package spay.payment;

public abstract class SwitchableItem extends CardInfo {
  public final boolean enabled;

  public SwitchableItem(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return this.enabled;
  }
}
