package androidx.compose.ui.viewinterop;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for androidx.compose.ui.viewinterop.a_2, compose-ui's shrunk AndroidView_androidKt: b is
 * AndroidView(factory, modifier, update), which it hands on to.
 */
public final class a_2 {
    private a_2() {
    }

    public static void b(Function1<?, ?> factory, Modifier modifier, Function1<?, ?> update, Composer composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView((Function1) factory, modifier, (Function1) update, composer, changed, defaults);
    }
}
