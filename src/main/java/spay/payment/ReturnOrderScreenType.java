/*
 * Screen type whose equality, hash code and text all come from the shared
 * OrderScreenMode.INSTANCE. As a result, any two ReturnOrderScreenType objects compare equal and
 * share one hash code, and toString prints that mode.
 */
package spay.payment;

public final class ReturnOrderScreenType implements MarkerCallback {
  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof ReturnOrderScreenType))
      return false; 
    OrderScreenMode orderScreenMode = OrderScreenMode.INSTANCE;
    if (!orderScreenMode.equals(orderScreenMode))
      return false;
    return true;
  }
  
  @Override
  public final int hashCode() {
    return OrderScreenMode.INSTANCE.hashCode();
  }
  
  @Override
  public final String toString() {
    return "ReturnOrderScreenType(orderScreenMode=" + OrderScreenMode.INSTANCE + ")";
  }
}
