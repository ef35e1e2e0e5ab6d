/*
 * Holds which page of a screen configuration is shown, as a configuration index, a page index and
 * a page count, and compares all three fields.
 */
package app.canbus.diagnostics;

public final class ScreenState {

    public final int configIndex; // Screen config index
    public final int screenIndex; // Current screen page index
    public final int screensCount; // Total screen pages count

    public ScreenState(int configIndex, int screenIndex, int screensCount) {
        this.configIndex = configIndex;
        this.screenIndex = screenIndex;
        this.screensCount = screensCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScreenState)) return false;
        ScreenState other = (ScreenState) o;
        if (this.configIndex != other.configIndex) return false;
        if (this.screenIndex != other.screenIndex) return false;
        return this.screensCount == other.screensCount;
    }

    @Override
    public final int hashCode() {
        int screenStateInt = Integer.hashCode(configIndex);
        int screenStateScreenIndex = Integer.hashCode(screenIndex);

        // Computes (configIndex * 31 + screenIndex) * 31 + screensCount. For example, 1, 2, 3
        // gives (31 + 2) * 31 + 3 = 1026.
        return Integer.hashCode(screensCount) + (screenStateScreenIndex + screenStateInt * 31) * 31;
    }

    @Override
    public final String toString() {
        // The printed prefix is EvveRioScreenState rather than the class name, so searches through
        // logged text must use that prefix.
        return new StringBuilder("EvveRioScreenState(configIndex=").append(configIndex).append(", screenIndex=").append(screenIndex).append(", screensCount=").append(screensCount).append(")").toString();
    }
}
