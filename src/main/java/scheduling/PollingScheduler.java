package scheduling;

import java.util.concurrent.ScheduledExecutorService;

import polling.PollingTick;

/**
 * The fingerprint SDK's poller, declared in no first-commit file: written from its users'
 * (AudioFocusListener.onAudioFocusChange, ScreenStateListener.startPolling) uses. They stop it, set the
 * task to run on each tick, an optional time-out task and deadline, and schedule its tickRunnable on a
 * ScheduledExecutorService they store in executor.
 */
public final class PollingScheduler {
    public Runnable task;
    public Runnable timeoutTask;
    public long deadline;
    public ScheduledExecutorService executor;
    public final Object tickRunnable = new PollingTick(this);

    /** Ends the polling: the executor is shut down and the tasks and deadline cleared. */
    public synchronized void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        task = null;
        timeoutTask = null;
        deadline = 0;
    }
}
