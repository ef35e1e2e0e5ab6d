/*
 * Tracks audio focus for a set of observers: adding an observer calls startListening, which resets
 * the retry count and asks the subclass to request focus. A refused request is retried on a
 * private handler thread every ten seconds, and after six refusals each observer's focusFailed
 * flag is set. On every focus change the current audio mode is pushed through updateMode, and the
 * shared PollingScheduler is rebuilt to tick every second for up to a minute. Focus is abandoned
 * once the last observer leaves or on release.
 */
package app.device;

import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;

import polling.PollingTick;
import scheduling.PollingScheduler;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class AudioFocusListener extends AudioStateBase implements AudioManager.OnAudioFocusChangeListener
{
    /**
     * Polling scheduler supplied by the caller; it is reconfigured on each focus change and
     * stopped on release.
     */
    public final PollingScheduler pollingTask;
    /**
     * True between a granted request and the matching abandonFocus; it keeps acquireFocus from
     * requesting twice.
     */
    public boolean focusHeld;
    /**
     * Counts refused attempts since the last startListening; the sixth refusal in a row ends
     * retrying.
     */
    public int retryCount;
    public Handler retryHandler;

    public AudioFocusListener(AudioManager audioManager, PollingScheduler pollingTask)
    {
        super(audioManager);
        this.pollingTask = pollingTask;
    }

    public final synchronized void acquireFocus()
    {
        if (focusHeld)
            return;
        // Any nonzero result from requestFocus counts as granted; zero means refused and leads to
        // a delayed retry.
        if (requestFocus(this) != 0)
            focusHeld = true;
        else
            scheduleRetry();
    }

    public final void scheduleRetry()
    {
        // after six failed attempts every observer is told that focus could not be obtained
        if (++retryCount < 6)
        {
            // The retry thread is created on the first refusal and reused for later retries;
            // quitThread first stops whatever thread the base class held in the shared thread
            // field.
            if (retryHandler == null)
            {
                quitThread();
                thread = new HandlerThread("AudioStateBaseListener");
                ((HandlerThread)thread).start();
                retryHandler = new Handler(((HandlerThread)thread).getLooper());
            }
            // RetryTask code 0 runs 10,000 ms later, on the retry thread.
            retryHandler.postDelayed(new RetryTask(this, 0), TimeUnit.SECONDS.toMillis(10));
        }
        else
        {
            Iterator iterator = ((CopyOnWriteArraySet) observers).iterator();
            while (iterator.hasNext())
            {
                AudioStateObserver obs = (AudioStateObserver) iterator.next();
                obs.focusFailed = true;
            }
        }
    }

    @Override
    public final void removeObserver(AudioStateObserver observer)
    {
        ((CopyOnWriteArraySet) observers).remove(observer);
        // Focus is given up only when the last observer has left and focus is actually held.
        if (((CopyOnWriteArraySet) observers).isEmpty() && focusHeld)
        {
            abandonFocus(this);
            focusHeld = false;
        }
    }

    @Override
    public final void startListening()
    {
        if (!((CopyOnWriteArraySet) observers).isEmpty())
        {
            // Each new listening cycle gets a full six attempts again.
            retryCount = 0;
            acquireFocus();
        }
    }

    @Override
    public final void addObserver(AudioStateObserver observer)
    {
        ((CopyOnWriteArraySet) observers).add(observer);
        startListening();
    }

    @Override
    public final void release()
    {
        ((CopyOnWriteArraySet) observers).clear();
        // Observers are cleared before the thread and poller stop and focus is abandoned.
        quitThread();
        pollingTask.stop();
        if (focusHeld)
        {
            abandonFocus(this);
            focusHeld = false;
        }
    }

    @Override
    public final void onAudioFocusChange(int focusChange)
    {
        // The focusChange argument is not read; the current audio mode is re-read and reported
        // instead.
        int mode = ((AudioManager) manager).getMode();
        updateMode(mode, true);
        PollingScheduler pollTask = pollingTask;
        pollTask.stop();
        // Polling is rebuilt from scratch: RetryTask 1 is the per-tick task and RetryTask 2 the
        // timeout task, with the deadline set 60,000 ms from now.
        RetryTask task = new RetryTask(this, 1);
        long pollInterval = TimeUnit.SECONDS.toMillis(1);
        long maxDuration = TimeUnit.MINUTES.toMillis(1);
        RetryTask task2 = new RetryTask(this, 2);
        pollTask.stop();
        pollTask.task = task;
        pollTask.timeoutTask = task2;
        if (maxDuration > 0)
            pollTask.deadline = System.currentTimeMillis() + maxDuration;
        // A new single-thread executor runs the first tick at once, then with a 1,000 ms gap
        // between runs.
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        pollTask.executor = service;
        service.scheduleWithFixedDelay((PollingTick) pollTask.tickRunnable, 0, pollInterval, TimeUnit.MILLISECONDS);
    }

    public abstract int requestFocus(AudioFocusListener observer);

    public abstract void abandonFocus(AudioFocusListener observer);
}
