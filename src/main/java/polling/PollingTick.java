package polling;

import scheduling.PollingScheduler;

/**
 * One tick of a PollingScheduler, declared in no first-commit file (its users schedule it with a fixed
 * delay): past the scheduler's deadline it runs the time-out task, if any, and stops the polling;
 * otherwise it runs the scheduler's task.
 */
public final class PollingTick implements Runnable {
    private final PollingScheduler scheduler;

    public PollingTick(PollingScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        Runnable task;
        Runnable timeoutTask = null;
        synchronized (scheduler) {
            task = scheduler.task;
            if (scheduler.deadline > 0 && System.currentTimeMillis() >= scheduler.deadline) {
                timeoutTask = scheduler.timeoutTask;
                task = null;
                scheduler.stop();
            }
        }
        if (timeoutTask != null)
            timeoutTask.run();
        if (task != null)
            task.run();
    }
}
