/*
 * Modifier node that registers itself as the active input node of a TextInputRegistry while
 * attached and keeps its latest layout coordinates in observable state. attachInputNode and
 * detachInputNode come in pairs: attach claims the registry's slot, and detach asks the registry
 * to unregister this node.
 */
package app.compose.text;

import app.compose.ime.TextInputState;

import app.compose.foundation.ClickEventHandler;
import app.compose.foundation.LayoutAwareNode;
import app.compose.foundation.DetachAwareNode;
import app.compose.foundation.PointerInputNode;

import app.compose.input.ImeActionHolder;

import app.compose.internal.Logger;

import app.compose.runtime.ComposeRuntime;
import app.compose.runtime.SwitchState;

import compose.modifier.ModifierNode;

public final class TextInputModifier extends ModifierNode implements PointerInputNode, LayoutAwareNode, DetachAwareNode {
    public TextInputRegistry inputState;
    public TextInputState processor;
    public ImeActionHolder layoutState;
    /**
     * Starts as null; onLayoutChanged replaces the value with each new coordinates object.
     */
    public final SwitchState focusState;

    public TextInputModifier(TextInputRegistry inputState, TextInputState processor, ImeActionHolder layoutState) {
        this.inputState = inputState;
        this.processor = processor;
        this.layoutState = layoutState;
        this.focusState = ComposeRuntime.stateOf(null);
    }

    @Override
    public final void attachInputNode() {
        TextInputRegistry s = inputState;
        // A non-null active node means an earlier node was not detached. The error is reported,
        // and if reporting returns, this node takes over the slot.
        if (s.activeNode != null) {
            Logger.reportError("Expected textInputModifierNode to be null");
        }
        s.activeNode = this;
    }

    @Override
    public final void detachInputNode() {
        inputState.unregister(this);
    }

    @Override
    public final void onLayoutChanged(ClickEventHandler coordinates) {
        focusState.setValue(coordinates);
    }
}
