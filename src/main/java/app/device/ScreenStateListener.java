/*
 * Follows whether the screen is on and unlocked while observers exist. startListening pushes the
 * current audio mode through updateMode, works out the screen state from the displays and
 * keyguard, re-registers a receiver for screen on and off broadcasts, and starts or stops polling
 * to match. While the screen is on, the shared PollingScheduler runs a DeferredActionRunnable
 * every three seconds with no timeout task. Removing the last observer, or release, unregisters
 * the receiver and stops the poller.
 */
package app.device;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.view.Display;

import polling.PollingTick;
import receivers.ScreenStateReceiver;
import scheduling.PollingScheduler;
import app.util2.DeferredActionRunnable;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScreenStateListener extends AudioStateBase
{
    public final PollingScheduler poller;
    public final Context context;
    public ScreenStateReceiver screenReceiver;
    /**
     * Screen state computed at the last startListening.
     */
    public boolean screenOn;

    public ScreenStateListener(Context context, AudioManager audio, PollingScheduler poller)
    {
        super(audio);
        this.context = context;
        this.poller = poller;
    }

    public final void startPolling()
    {
        // DeferredActionRunnable code 16 becomes the per-tick task.
        DeferredActionRunnable task = new DeferredActionRunnable(this, 16);
        PollingScheduler poll = poller;
        poll.stop();
        poll.task = task;
        // No timeout task is set for this poll.
        poll.timeoutTask = null;
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        poll.executor = service;
        // The first tick runs at once, then with 3,000 ms between the end of one run and the start
        // of the next.
        service.scheduleWithFixedDelay((PollingTick) poll.tickRunnable, 0, 3000L, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void removeObserver(AudioStateObserver collector)
    {
        ((CopyOnWriteArraySet) observers).remove(collector);
        // Receiver and poller stay active until the last observer leaves.
        if (!((CopyOnWriteArraySet) observers).isEmpty())
            return;
        if (screenReceiver != null)
        {
            context.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
        poller.stop();
    }

    @Override
    public final void startListening()
    {
        if (((CopyOnWriteArraySet) observers).isEmpty())
            return;

        synchronized (this)
        {
            // updateMode runs under this object's monitor.
            updateMode(((AudioManager) manager).getMode(), true);
        }
        Context ctx = context;
        DisplayManager displayManager = (DisplayManager) ctx.getSystemService(Context.DISPLAY_SERVICE);
        KeyguardManager keyguardManager = (KeyguardManager) ctx.getSystemService(Context.KEYGUARD_SERVICE);
        // the screen counts as on when a display is not off and the keyguard is not locked
        boolean isOn = false;
        // If either system service is missing, the screen is treated as off.
        if (displayManager != null && keyguardManager != null)
        {
            Display[] displays = displayManager.getDisplays();
            int i = 0;
            while (i < displays.length)
            {
                Display display = displays[i];
                // Only the first display whose state is not 1 decides, through the keyguard lock
                // state; displays after it are not checked.
                if (display.getState() != 1)
                {
                    isOn = !keyguardManager.isKeyguardLocked();
                    break;
                }
                i++;
            }
        }
        screenOn = isOn;
        // Any earlier receiver is unregistered first, so repeated calls, one per added observer,
        // keep a single registration.
        if (screenReceiver != null)
        {
            context.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }

        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new ScreenStateReceiver(this, 1, false);
        context.registerReceiver(screenReceiver, screenFilter);
        // Polling runs only while the screen is on; otherwise any running poll is stopped.
        if (screenOn)
        {
            startPolling();
        }
        else
            poller.stop();
    }

    @Override
    public final void addObserver(AudioStateObserver collector)
    {
        ((CopyOnWriteArraySet) observers).add(collector);
        startListening();
    }

    @Override
    public final void release()
    {
        ((CopyOnWriteArraySet) observers).clear();
        quitThread();
        if (screenReceiver != null)
        {
            context.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
        poller.stop();
    }
}
