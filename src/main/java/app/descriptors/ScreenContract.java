/*
 * Contract for a screen tied to a CarFeature. It exposes a key, a priority, an icon resource and
 * an enabled flag. It composes content, actions and an empty view. It offers two
 * continuation-taking entry points: restore takes only a ResolveContinuation, while resolve takes
 * any Continuation.
 */
package app.descriptors;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.coroutine.context.Continuation;
import app.model2.CarFeature;
import compose.ComposerImpl;
import functional.Transformer;
import kotlin.jvm.functions.Function0;
import lang.Unit;

public interface ScreenContract {

    CarFeature getScope();

    String getKey();

    int getPriority();

    int getIconRes();

    boolean isEnabled();

    void renderContent(CarFeature state, Modifier modifier, Composer composer);

    Unit bindState(CarFeature state);

    void renderActions(
            CarFeature state,
            Transformer callbackProvider,
            Function0 onRetry,
            ComposerImpl composerImpl,
            int bitmask);

    void renderEmpty(
            CarFeature state,
            Transformer onConnectClick,
            Function0 onDiagnosticsClick,
            ComposerImpl composerImpl,
            int bitmask);

    Object restore(ResolveContinuation data);

    Object resolve(Continuation data);
}
