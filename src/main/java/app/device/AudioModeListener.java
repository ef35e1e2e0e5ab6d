/*
 * Keeps observers informed of the audio mode by registering a mode change listener with the
 * AudioManager while at least one observer exists. Callbacks arrive on a dedicated handler thread
 * through a HandlerExecutor, and the listening flag, changed only under this object's monitor,
 * keeps registration and removal paired.
 */
package app.device;

import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;

import executors.HandlerExecutor;

import java.util.concurrent.CopyOnWriteArraySet;

public final class AudioModeListener extends AudioStateBase
{
    public final AudioModeForwarder modeChangeListener;
    /**
     * True while modeChangeListener is registered with the AudioManager.
     */
    public boolean listening;

    public AudioModeListener(AudioManager am)
    {
        super(am);
        modeChangeListener = new AudioModeForwarder(this);
    }

    @Override
    public final void removeObserver(AudioStateObserver collector)
    {
        ((CopyOnWriteArraySet) observers).remove(collector);
        // The platform listener stays registered until the observer set is empty.
        if (!((CopyOnWriteArraySet) observers).isEmpty())
            return;
        synchronized (this)
        {
            if (!listening)
                return;
            ((AudioManager)manager).removeOnModeChangedListener(modeChangeListener);
            listening = false;
        }
    }

    @Override
    public final void startListening()
    {
        if (((CopyOnWriteArraySet) observers).isEmpty())
            return;

        synchronized (this)
        {
            // Repeated calls, one per added observer, register the listener only once.
            if (listening)
                return;
            AudioManager audioManager = (AudioManager)manager;
            // Any previous handler thread is quit before a new one is started to receive
            // callbacks.
            quitThread();
            thread = new HandlerThread("AudioStateBaseListener");
            ((HandlerThread)thread).start();
            Handler handler = new Handler(((HandlerThread)thread).getLooper());
            HandlerExecutor executor = new HandlerExecutor(
                    handler, 1);
            audioManager.addOnModeChangedListener(executor, modeChangeListener);
            listening = true;
        }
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
        synchronized (this)
        {
            // Unregistering happens only when listening, so a listener that was never added is not
            // removed.
            if (!listening)
                return;
            ((AudioManager)manager).removeOnModeChangedListener(modeChangeListener);
            listening = false;
        }
    }
}
