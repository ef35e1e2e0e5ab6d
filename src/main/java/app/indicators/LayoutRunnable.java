/*
 * Passes its LinearLayout to the stored function when run, so the layout work can be queued to run
 * later as a Runnable.
 */
package app.indicators;

import android.widget.LinearLayout;
import kotlin.jvm.functions.Function1;

public final class LayoutRunnable implements Runnable {
    public final int index;
    public final Function1 action;
    public final LinearLayout layout;

    public LayoutRunnable(Function1 function, LinearLayout linearLayout, int i) {
        this.index = i;
        this.action = function;
        this.layout = linearLayout;
    }

    @Override
    public final void run() {
        int i = this.index;
        Function1 function = this.action;
        LinearLayout linearLayout = this.layout;
        // Both branches make the same call, so the index has no effect on the result.
        switch (i) {
            case 0:
                function.invoke(linearLayout);
                break;
            default:
                function.invoke(linearLayout);
                break;
        }
    }
}
