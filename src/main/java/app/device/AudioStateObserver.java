package app.device;

/**
 * An observer of the audio state trackers (AudioStateBase), declared in no first-commit file: written
 * from its uses, the set the trackers keep and the values they hand it (the audio mode, through
 * AudioStateBase.updateMode; focusFailed, set by AudioFocusListener after its last retry).
 */
public class AudioStateObserver {
    public volatile int mode;
    public volatile boolean focusFailed;
}
