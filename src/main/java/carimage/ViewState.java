/*
 * Marker interface with no members for the states StateRenderer draws, such as LoadingState,
 * ErrorState and Content.
 */
package carimage;

public interface ViewState {
}
