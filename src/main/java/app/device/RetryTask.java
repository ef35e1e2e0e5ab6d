package app.device;

import android.media.AudioManager;

/**
 * The audio-focus tracker's tasks, an R8-merged Runnable declared in no first-commit file: written from
 * AudioFocusListener's uses. Kind 0, posted ten seconds after a refused request, asks for focus again;
 * kind 1, the poll after a focus change, reads the audio mode again under the tracker's lock (as the
 * screen tracker's poll does, DeferredActionRunnable kind 16); kind 2, the poll's time-out, stops it.
 */
public final class RetryTask implements Runnable {
    private final AudioFocusListener owner;
    private final int kind;

    public RetryTask(AudioFocusListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                owner.acquireFocus();
                break;
            case 1:
                synchronized (owner) {
                    owner.updateMode(((AudioManager) owner.manager).getMode(), true);
                }
                break;
            default:
                owner.pollingTask.stop();
                break;
        }
    }
}
