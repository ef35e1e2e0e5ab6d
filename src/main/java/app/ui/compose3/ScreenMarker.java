package app.ui.compose3;

// Entry point through which the fragment's dependencies are fetched.
public interface ScreenMarker {
}
