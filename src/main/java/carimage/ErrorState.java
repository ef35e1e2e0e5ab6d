/*
 * Base for error view states; it carries the message text that StateRenderer shows in txtError.
 */
package carimage;

public abstract class ErrorState implements ViewState {
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }
}
