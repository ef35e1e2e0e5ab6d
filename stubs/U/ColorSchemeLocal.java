package U;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** material3's LocalColorScheme (internal to Kotlin callers), for U.N_2.a (stubs/U/N_2.kt). */
public final class ColorSchemeLocal {
    public static final ProvidableCompositionLocal LOCAL = ColorSchemeKt.getLocalColorScheme();

    private ColorSchemeLocal() {
    }
}
