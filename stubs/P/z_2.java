package P;

import androidx.compose.material.ButtonElevation;
import androidx.compose.runtime.Composer;

/**
 * Stand-in for P.z_2, the shrunk ButtonDefaults of compose material: b(default, pressed, disabled, composer,
 * changed, defaults) is ButtonDefaults.elevation (elevation-R_JCAzs, whose mangled name Java cannot call)
 * with the shrinker's two dropped arguments, hovered and focused, left to their defaults (bits 3 and 4 of
 * the defaults mask, 24), handed on through ButtonElevationsKt.buttonElevation.
 */
public final class z_2 {
    private z_2() {
    }

    public static ButtonElevation b(float defaultElevation, float pressedElevation, float disabledElevation,
            Composer composer, int changed, int defaults) {
        return ButtonElevationsKt.buttonElevation(defaultElevation, pressedElevation, disabledElevation, composer,
                0);
    }
}
