/*
 * Relays AudioManager mode changes to its owning AudioModeListener, passing each new mode to
 * updateMode.
 */
package app.device;

import android.media.AudioManager;

public final class AudioModeForwarder implements AudioManager.OnModeChangedListener
{
    public final AudioModeListener owner;

    public AudioModeForwarder(AudioModeListener listener)
    {
        owner = listener;
    }

    @Override
    public final void onModeChanged(int audioMode)
    {
        owner.updateMode(audioMode, true);
    }
}
