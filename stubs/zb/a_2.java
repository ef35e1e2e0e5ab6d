package zb;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for zb.a_2.d, the piece R8 outlined from compose-ui's inline Layout: when the compound key changed it
 * remembers the key and applies the SetCompositeKeyHash setter with it (Composer.apply).
 */
public final class a_2 {
    private a_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void d(int key, Composer composer, int sameKey, Function2 setKeyHash) {
        composer.updateRememberedValue(key);
        composer.apply(sameKey, setKeyHash);
    }
}
