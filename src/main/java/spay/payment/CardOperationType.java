/*
 * Outcome kind of a card operation, either a debit card or an error.
 */
package spay.payment;

public enum CardOperationType {
  DEBIT_CARD,
  ERROR;

  CardOperationType() {}
}
