/*
 * A process-wide MutableStateFlow seeded with font scale 1, a fixed theme resource and isLoaded
 * false, plus a read-only StateFlow view of it for observers.
 */
package app.launcher;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import ru.cyleno.vaglauncher.R;

public final class Constants {
    public static final Constants INSTANCE = new Constants();
    public static final MutableStateFlow defaultConfig = StateFlowKt.MutableStateFlow(
            new UiConfigurationSnapshot(1f, R.style.Theme_VagComfortable_VW_Jetta, false));
    /**
     * Must stay below defaultConfig: static initializers run in textual order, so a reversed order
     * would wrap a null field.
     */
    public static final StateFlow configFlow = FlowKt.asStateFlow(Constants.defaultConfig);
}
