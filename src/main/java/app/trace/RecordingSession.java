package app.trace;

import androidx.annotation.NonNull;

import V9.v0_2;
import time.Clock;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Состояние текущей сессии записи.
 */
public final class RecordingSession {

    public final long startedAtMillis;

    public final Clock clock;

    public final FileWriter2 fileWriter;

    public final v0_2 ioScope;

    public final v0_2 mainScope;

    /**
     * Количество записанных CAN-фреймов.
     */
    public final AtomicLong writtenFrames = new AtomicLong();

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
            @NonNull Clock clock,
            @NonNull FileWriter2 fileWriter,
            @NonNull v0_2 ioScope,
            @NonNull v0_2 mainScope
    ) {
        this.startedAtMillis = startedAtMillis;
        this.clock = clock;
        this.fileWriter = fileWriter;
        this.ioScope = ioScope;
        this.mainScope = mainScope;
        // Seeded with the start time so it holds a value before any activity is recorded.
        lastActivityMillis = startedAtMillis;
    }
}
