package app.ui.options;

/**
 * Immutable carrier of the text that ToastEffect shows as a toast.
 */
public final class ToastMessage {
    public final String message;

    public ToastMessage(String message) {
        this.message = message;
    }
}
