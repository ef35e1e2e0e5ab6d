package app.auth.compose;

import platform.SelectionToolbar;
import platform.ToolbarStatus;

import selection.MenuAction;

import geometry.Bounds;

import kotlin.jvm.functions.Function0;

/**
 * A selection toolbar that never appears. Its status is always Hidden.
 */
public final class HiddenAppBarState implements SelectionToolbar {

    public static final HiddenAppBarState INSTANCE = new HiddenAppBarState();

    /**
     * This single status value is shared by every call to getStatus.
     */
    public static final ToolbarStatus hiddenStatus = ToolbarStatus.Hidden;

    // The toolbar always stays hidden, so showing and hiding do nothing.
    @Override
    public final void showMenu(Bounds bounds, Function0 onFirstAction, MenuAction firstOption, Function0 onSecondAction, MenuAction secondOption) {
    }

    @Override
    public final void hideMenu() {
    }

    @Override
    public final ToolbarStatus getStatus() {
        return hiddenStatus;
    }
}
