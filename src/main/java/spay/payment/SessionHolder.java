/*
 * Keeps one SessionInfo reference, fixed at construction by its final field.
 */
package spay.payment;

public final class SessionHolder {
  public final SessionInfo session;
  
  public SessionHolder(SessionInfo session) {
    this.session = session;
  }
}
