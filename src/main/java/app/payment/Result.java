/*
 * Marker interface implemented by PayloadResult and ValueResult, each holding one data field.
 */
package app.payment;

public interface Result {
}
