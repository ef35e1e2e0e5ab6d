/*
 * Supplies a fixed J0.L_2 result: both size methods return 0, c returns the shared o8.x_2.a map,
 * and d does nothing.
 */
package app.flow2;

import java.util.Map;

public final class EmptyLayoutResult implements J0.L_2 {
    public final int kind;

    public EmptyLayoutResult(int kind) {
        this.kind = kind;
    }

    private final void onReleaseFirst() {
    }

    private final void onReleaseSecond() {
    }

    @Override
    public final int a() {
        // Every kind takes the same path, so the kind given to the constructor changes no result;
        // LayoutDefaults builds one with kind 0.
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final int b() {
        switch (this.kind) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final Map c() {
        Map emptyMap;
        switch (this.kind) {
            case 0:
                emptyMap = o8.x_2.a;
                return emptyMap;
            default:
                emptyMap = o8.x_2.a;
                return emptyMap;
        }
    }

    @Override
    public final void d() {
        switch (this.kind) {
            case 0:
            default:
        }
    }
}
