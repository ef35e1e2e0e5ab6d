/*
 * Supplies the platform calls behind AudioFocusListener, requesting and abandoning focus through
 * the AudioManager with the listener as callback.
 */
package app.device;

import android.media.AudioManager;
import scheduling.PollingScheduler;

public final class AudioFocusRequester extends AudioFocusListener
{
    public AudioFocusRequester(AudioManager audioManager, PollingScheduler pollingTask)
    {
        super(audioManager, pollingTask);
    }

    @Override
    public final int requestFocus(AudioFocusListener listener)
    {
        // The raw AudioManager result is returned; the base class treats any nonzero value as
        // granted.
        return ((AudioManager)manager).requestAudioFocus(listener, 5, 3);
    }

    @Override
    public final void abandonFocus(AudioFocusListener listener)
    {
        ((AudioManager)manager).abandonAudioFocus(listener);
    }
}
