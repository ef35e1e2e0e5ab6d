package app.device;

/**
 * The task a CollectorSource makes (createCollector), declared in no first-commit file: written from its
 * implementers' uses, which return their SourceTask as it and hand it to an executor.
 */
public interface CollectorResult extends Runnable {
}
