/*
 * Reads the number of available processors once, when the class initializes, and keeps it as a
 * constant.
 */
package app.coroutine2;

public abstract class ProcessorCount {
    public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();
}
