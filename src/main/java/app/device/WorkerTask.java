package app.device;

/**
 * The fingerprint SDK's background task base, declared in no first-commit file: written from its one
 * subclass, VerifyAppsChecker, which overrides run() (a Runnable the collector hands to an executor).
 */
public abstract class WorkerTask implements Runnable {
}
