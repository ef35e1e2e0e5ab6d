package app.trace;

import androidx.annotation.NonNull;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Состояние текущей сессии записи.
 */
public final class RecordingSession {

    public final long startedAtMillis;

    public final Channel<CanFrame> frames;

    public final TraceFileWriter fileWriter;

    public final Job readJob;

    public final Job writeJob;

    /**
     * Количество записанных CAN-фреймов.
     */
    public final AtomicLong writtenFrames = new AtomicLong();

    /** Frames taken from the bus (FailureCoroutine.kt:17 counts them), dropped ones included. */
    public final AtomicLong receivedFrames = new AtomicLong();

    /**
     * Количество отброшенных CAN-фреймов.
     */
    public final AtomicLong droppedFrames = new AtomicLong();

    /**
     * Количество записанных байт.
     */
    public final AtomicLong writtenBytes = new AtomicLong();

    /**
     * The counters and isStopped are atomics so concurrent updates are not lost. status and
     * lastActivityMillis are plain fields without that guarantee.
     */
    public final AtomicBoolean isStopped = new AtomicBoolean();

    /**
     * Stays USER_DISABLED until another reason is assigned.
     */
    public DisableReason status = DisableReason.USER_DISABLED;

    /**
     * Время последней активности записи; изначально равно времени старта.
     */
    public long lastActivityMillis;

    public RecordingSession(
            long startedAtMillis,
            @NonNull Channel<CanFrame> frames,
            @NonNull TraceFileWriter fileWriter,
            @NonNull Job readJob,
            @NonNull Job writeJob
    ) {
        this.startedAtMillis = startedAtMillis;
        this.frames = frames;
        this.fileWriter = fileWriter;
        this.readJob = readJob;
        this.writeJob = writeJob;
        // Seeded with the start time so it holds a value before any activity is recorded.
        lastActivityMillis = startedAtMillis;
    }
}
