/*
 * Interface that extends ScreenEvent without declaring any methods of its own.
 */
package spay.payment;

public interface SpayService extends ScreenEvent {}
