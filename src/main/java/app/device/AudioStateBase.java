package app.device;

import android.media.AudioManager;
import android.os.HandlerThread;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The base of the fingerprint SDK's audio and screen state trackers, declared in no first-commit file:
 * written from its subclasses' uses (AudioModeListener, AudioFocusListener, ScreenStateListener): the
 * audio manager it was made over (manager), the observers (a CopyOnWriteArraySet), the listener thread
 * each subclass starts (thread, ended by quitThread), the four observer hooks each subclass overrides, and
 * updateMode(mode, notify), which the subclasses call with the audio manager's current mode.
 */
public abstract class AudioStateBase {
    public final Object manager;
    public final Object observers = new CopyOnWriteArraySet<AudioStateObserver>();
    public Object thread;
    public int mode;

    public AudioStateBase(AudioManager manager) {
        this.manager = manager;
    }

    public abstract void addObserver(AudioStateObserver observer);

    public abstract void removeObserver(AudioStateObserver observer);

    public abstract void startListening();

    public abstract void release();

    /** Records the audio mode; with notify, each observer is given it. */
    public final void updateMode(int mode, boolean notify) {
        this.mode = mode;
        if (!notify)
            return;
        Iterator iterator = ((CopyOnWriteArraySet) observers).iterator();
        while (iterator.hasNext())
            ((AudioStateObserver) iterator.next()).mode = mode;
    }

    /** Ends the listener thread, if one was started. */
    public final void quitThread() {
        if (thread != null) {
            ((HandlerThread) thread).quitSafely();
            thread = null;
        }
    }
}
