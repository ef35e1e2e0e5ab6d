/*
 * Text toolbar that never appears: its menu calls do nothing and it reports a Hidden status. It is
 * shared through the INSTANCE singleton.
 */
package app.auth.compose;

import androidx.compose.ui.platform.TextToolbar;
import androidx.compose.ui.platform.TextToolbarStatus;

import androidx.compose.ui.geometry.Rect;

import kotlin.jvm.functions.Function0;

public final class HiddenAppBarState implements TextToolbar {

    public static final HiddenAppBarState INSTANCE = new HiddenAppBarState();

    public static final TextToolbarStatus hiddenStatus = TextToolbarStatus.Hidden;

    // The toolbar always stays hidden, so showing and hiding do nothing.
    @Override
    public final void showMenu(Rect bounds, Function0 onFirstAction, Function0 firstOption, Function0 onSecondAction, Function0 secondOption) {
    }

    @Override
    public final void hide() {
    }

    @Override
    public final TextToolbarStatus getStatus() {
        // Returns the same Hidden status whatever showMenu or hide were called with.
        return hiddenStatus;
    }
}
