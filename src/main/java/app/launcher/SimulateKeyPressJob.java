/*
 * Suspend lambda that sends a key press through Instrumentation and falls back to direct
 * music-stream volume changes when injection throws. invoke makes a fresh instance holding the
 * same controller and key code, runs the body at once and returns Unit. The fallback logs the
 * failure, then maps volume up, volume down and mute to AudioManager adjustments; any other key
 * code ends after the log entry with no effect.
 */
package app.launcher;

import android.app.Instrumentation;
import android.media.AudioManager;
import android.view.KeyEvent;
import app.ui.helpers.UiHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ru.cyleno.vaglauncher.core.logger.Logger;

public final class SimulateKeyPressJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int keyCode;
    public final PlaybackController audio;

    public SimulateKeyPressJob(PlaybackController playbackController, int i, Continuation continuation) {
        super(2, continuation);
        this.audio = playbackController;
        this.keyCode = i;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SimulateKeyPressJob(this.audio, this.keyCode, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SimulateKeyPressJob thisLambda = (SimulateKeyPressJob) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        thisLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Starts as raise and is narrowed by the fallback chain: for example, KEYCODE_VOLUME_DOWN
        // overwrites it with lower, and KEYCODE_VOLUME_MUTE overwrites lower with toggle mute.
        int direction = AudioManager.ADJUST_RAISE;
        int code = this.keyCode;
        PlaybackController audioUtil = this.audio;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        UiHelpers.throwOnFailure(result);
        try {
            Instrumentation instrumentation = (Instrumentation) audioUtil.instrumentation.getValue();
            // sendKeyDownUpSync sends a down event and then an up event for the same code and
            // waits for them; only Exception is caught, so Errors propagate.
            instrumentation.sendKeyDownUpSync(code);
        } catch (Exception e) {
            Logger.INSTANCE.e("AudioUtil", "Failed to simulate key event, falling back to AudioManager", e);
            audioUtil.getClass();
            // Only volume up, volume down and mute have a direct music stream equivalent.
            if (code != KeyEvent.KEYCODE_VOLUME_UP) {
                direction = AudioManager.ADJUST_LOWER;
                if (code != KeyEvent.KEYCODE_VOLUME_DOWN) {
                    if (code != KeyEvent.KEYCODE_VOLUME_MUTE) {
                        return Unit.INSTANCE;
                    }
                    direction = AudioManager.ADJUST_TOGGLE_MUTE;
                }
            }
            ((AudioManager) audioUtil.audioManager.get()).adjustStreamVolume(3, direction, AudioManager.FLAG_SHOW_UI);
        }
        return Unit.INSTANCE;
    }
}
