package app.timing;

/**
 * Countdown to [deadlineMillis]. The deadline is volatile so that reads from other threads
 * see the latest value.
 */
public final class CountdownTimer {
    public final TimeSource clock;
    public volatile long deadlineMillis;

    public CountdownTimer() {
        TimeSource source = TimeSource.INSTANCE;
        this.clock = source;
    }

    /**
     * Seconds until [deadlineMillis], rounded up. A deadline at or before now reads 0.
     */
    public final int remainingSeconds() {
        long deadline = this.deadlineMillis;
        long now = ((Number) this.clock.invoke()).longValue();
        long remainingMillis = deadline - now;
        if (remainingMillis <= 0L) {
            return 0;
        }
        // Adding 999 before dividing rounds up: 1 ms left reads 1, 1000 ms reads 1, and 1001 ms
        // reads 2.
        return (int) ((remainingMillis + 999) / 1000);
    }
}
