package U;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Stand-in for U.O3_2, material3's TypographyKt: a is LocalTypography (internal to Kotlin callers). */
public final class O3_2 {
    public static final ProvidableCompositionLocal a = TypographyKt.getLocalTypography();

    private O3_2() {
    }
}
