/*
 * Bundles several EditCommands into one command that applies them all to the same EditingBuffer.
 */
package app.compose.text;

import app.compose.text.input.EditCommand;
import app.compose.text.input.EditingBuffer;

public final class CompositeActionList implements EditCommand {
    public final EditCommand[] actions;

    public CompositeActionList(EditCommand[] actions) {
        this.actions = actions;
    }

    @Override
    public final void apply(EditingBuffer buffer) {
        // Runs in array order, so each command sees the buffer as the previous one left it; an
        // empty array leaves the buffer untouched.
        for (EditCommand action : actions) {
            action.apply(buffer);
        }
    }
}
