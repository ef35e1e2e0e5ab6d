/*
 * Two shared AmountFormatter instances marking a sheet as active or inactive.
 */
package spay.payment;

public final class SheetState extends AmountFormatter {
  public static final SheetState active = new SheetState();
  
  public static final SheetState inactive = new SheetState();
}
