package app.device;

/**
 * Supplies an int value on demand through its one method.
 */
public interface ModeSource
{
    int read();
}
